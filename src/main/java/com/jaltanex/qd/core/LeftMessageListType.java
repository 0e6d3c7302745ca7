package com.jaltanex.qd.core;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.qd.entity.DataResult;
import com.jaltanex.qd.entity.LeftMessage;

/**
 * 解析某个用户留言的结构type
 * @see ApiClient#getLiuYanList
 */
final class LeftMessageListType extends TypeToken<DataResult<LeftMessage>> {}
