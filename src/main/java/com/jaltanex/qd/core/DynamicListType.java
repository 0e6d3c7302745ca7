package com.jaltanex.qd.core;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.qd.entity.DataResult;
import com.jaltanex.qd.entity.DynamicItem;

/**
 * 解析动态列表的结构type
 * @see ApiClient#getNewsList(int, int)
 */
final class DynamicListType extends TypeToken<DataResult<DynamicItem>> {}
