/*
 * Gson type token for a List of EngineeringInfo, preserving generics for parsing.
 */
package com.jaltanex.qd.core;

import com.google.gson.reflect.TypeToken;
import com.jaltanex.qd.entity.EngineeringInfo;

import java.util.List;

final class ProjectInfoListTypeJ extends TypeToken<List<EngineeringInfo>>
{
	
}
