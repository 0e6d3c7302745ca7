/*
 * Gson type token giving getSurTagsByTag its List of BusinessNoteItem element type.
 */
package com.jaltanex.qd.core;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.qd.entity.BusinessNoteItem;

import java.util.List;

final class SurTagItemListType extends TypeToken<List<BusinessNoteItem>>
{

}
