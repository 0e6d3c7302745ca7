package com.jaltanex.qd.core;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.qd.entity.ResultEntity;

/**
 * 解析添加留言返回结果的TYPE-TOKEN
 * @see ApiClient#addLiuYan
 */
final class AddLeftMessageResultType extends TypeToken<ResultEntity> {}
