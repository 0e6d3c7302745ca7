/*
 * Gson type token with which getRemarkGroupId parses its reply into GroupIdEntity.
 */
package com.jaltanex.qd.core;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.qd.entity.GroupIdEntity;

final class RemarkGroupIdType extends TypeToken<GroupIdEntity>
{

}
