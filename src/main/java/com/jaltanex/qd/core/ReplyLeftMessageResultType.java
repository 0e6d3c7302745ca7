package com.jaltanex.qd.core;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.qd.entity.ResultEntity;

/**
 * 留言接口返回结果的TYPE-TOKEN类型
 * @see ApiClient#addLiuYanAsUser
 */
final class ReplyLeftMessageResultType extends TypeToken<ResultEntity> {}
