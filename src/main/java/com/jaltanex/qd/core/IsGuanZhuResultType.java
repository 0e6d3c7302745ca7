package com.jaltanex.qd.core;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.qd.entity.ResultEntity;

/**
 * 解析是否关注某个用户的结构type
 * @see ApiClient#isGuanZhu(int)
 */
final class IsGuanZhuResultType extends TypeToken<ResultEntity> {}
