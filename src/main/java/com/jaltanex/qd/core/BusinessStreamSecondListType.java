/*
 * Gson type token for a List of BusinessStreamEntity, so generic element types survive parsing.
 */
package com.jaltanex.qd.core;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.qd.entity.BusinessStreamEntity;

import java.util.List;

final class BusinessStreamSecondListType extends TypeToken<List<BusinessStreamEntity>>{
}
