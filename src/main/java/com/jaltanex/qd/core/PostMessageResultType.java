package com.jaltanex.qd.core;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.qd.entity.ResultEntity;

/**
 * 解析返回留言是否成功
 * @see ApiClient#postToMessage
 */
final class PostMessageResultType extends TypeToken<ResultEntity> {}
