/*
 * Gson type token for a List of NoteEntity, keeping the element type at runtime.
 */
package com.jaltanex.qd.core;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.qd.entity.NoteEntity;

import java.util.List;

final class NoteListType extends TypeToken<List<NoteEntity>> 
{

}
