/*
 * Captures the Map<String, String> generic type for Gson deserialization in ConfigLoader.
 */
package com.jaltanex.qd.util;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class ConfigTypeToken extends TypeToken<Map<String, String>>{
	final ConfigLoader owner;
	ConfigTypeToken(ConfigLoader owner) {
		this.owner = owner;
	}
}
