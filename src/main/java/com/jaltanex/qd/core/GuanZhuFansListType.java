package com.jaltanex.qd.core;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.bangbang.entity.Fans;

import java.util.ArrayList;

/**
 * 解析关注用户列表结构type
 * @see ApiClient#getGuanZhuList(String, String, int)
 */
final class GuanZhuFansListType extends TypeToken<ArrayList<Fans>> {}
