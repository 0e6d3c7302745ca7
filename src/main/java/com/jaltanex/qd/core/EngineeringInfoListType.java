/*
 * Gson type token for a List of EngineeringInfo, keeping the element type for parsing.
 */
package com.jaltanex.qd.core;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.qd.entity.EngineeringInfo;

import java.util.List;

final class EngineeringInfoListType extends TypeToken<List<EngineeringInfo>>{
}
