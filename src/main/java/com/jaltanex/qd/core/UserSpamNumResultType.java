package com.jaltanex.qd.core;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.qd.entity.UserSpamNumResult;

/**
 * 解析此人的人数统计
 * @see ApiClient#getAllItemCount(int)
 */
final class UserSpamNumResultType extends TypeToken<UserSpamNumResult> {}
