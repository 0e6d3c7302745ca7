package com.jaltanex.qd.core;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.bangbang.entity.Fans;

import java.util.ArrayList;

/**
 * 解析粉丝列表结构type
 * @see ApiClient#getFansList(String, String, int)
 */
final class FansListType extends TypeToken<ArrayList<Fans>> {}
