/*
 * Lazily creates one shared loader around the raw config resource stream and parses that stream's
 * JSON into a string-to-string map. getInstance opens the stream once, and loadConfig reads it to
 * its end. A second loadConfig call on the same instance therefore finds the stream already
 * exhausted.
 */
package com.jaltanex.qd.util;

import android.content.Context;

import com.google.gson.Gson;
import com.jaltanex.resources.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class ConfigLoader {
	InputStream stream;
	private ConfigLoader(InputStream stream) {
		this.stream = stream;
	}

	private static ConfigLoader instance = null;
		public static synchronized ConfigLoader getInstance(Context context) {
		if (instance == null)
			instance = new ConfigLoader(context.getResources().openRawResource(R.raw.config));
		return instance;
	}
	public Map<String, String> loadConfig() throws IOException {

		byte[] buf = new byte[32];
		StringBuffer sb = new StringBuffer();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		while ((stream.read(buf)) != -1) {
			bytes.write(buf);
			buf = new byte[1];
		}
		sb.append(bytes.toString("utf-8"));
		System.out.println(sb);
		// ConfigTypeToken supplies the generic Map<String, String> type that Gson needs at
		// runtime.
		Map<String, String> configMap = new Gson().fromJson(sb.toString().trim(), new ConfigTypeToken(this).getType());
		return configMap;
	}
}
