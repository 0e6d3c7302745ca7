/*
 * Gson type token for getUserTags, describing its List of BusinessNoteGroupName result.
 */
package com.jaltanex.qd.core;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.qd.entity.BusinessNoteGroupName;

import java.util.List;

final class UserTagGroupListType extends TypeToken<List<BusinessNoteGroupName>>
{

}
