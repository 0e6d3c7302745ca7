package com.jaltanex.qd.core;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.qd.entity.VisitorResult;

/**
 * 解析访问此人的访客列表的结构type
 * @see ApiClient#getVisitByUser(int, int)
 */
final class VisitorResultType extends TypeToken<VisitorResult> {}
