/*
 * Gson type token giving getRemarkDetails a List of RemarkGroup to parse into.
 */
package com.jaltanex.qd.core;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.qd.entity.RemarkGroup;

import java.util.List;

final class RemarkGroupListType extends TypeToken<List<RemarkGroup>>
{

}
