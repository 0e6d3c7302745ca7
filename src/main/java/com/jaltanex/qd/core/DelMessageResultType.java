package com.jaltanex.qd.core;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.qd.entity.ResultEntity;

/**
 * 解析返回留言是否删除成功
 * @see ApiClient#deleteMessage
 */
final class DelMessageResultType extends TypeToken<ResultEntity> {}
