package com.jaltanex.qd.core;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.bangbang.entity.OneKeyAttention;

import java.util.ArrayList;

/**
 * 解析关注合作人列表的结构type
 * @see ApiClient#getHeZuoRenList(String, int)
 */
final class OneKeyAttentionListType extends TypeToken<ArrayList<OneKeyAttention>> {}
