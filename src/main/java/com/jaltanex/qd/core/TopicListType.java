/*
 * Gson type token for a List of TopicListEntity, keeping the element type.
 */
package com.jaltanex.qd.core;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.qd.entity.TopicListEntity;

import java.util.List;

final class TopicListType extends TypeToken<List<TopicListEntity>>{
}
