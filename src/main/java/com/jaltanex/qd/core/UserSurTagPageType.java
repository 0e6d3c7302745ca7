/*
 * Gson type token for the List of BusinessNoteItem that getUserSurTagsByPage returns.
 */
package com.jaltanex.qd.core;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.qd.entity.BusinessNoteItem;

import java.util.List;

final class UserSurTagPageType extends TypeToken<List<BusinessNoteItem>>
{

}
