/*
 * Gson type token for a List of BusinessStreamEntity, keeping the element type for parsing.
 */
package com.jaltanex.qd.core;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.qd.entity.BusinessStreamEntity;

import java.util.List;

final class BusinessStreamListType extends TypeToken<List<BusinessStreamEntity>>{
}
