/*
 * Static read and write of strings in the app's default SharedPreferences.
 */
package com.jaltanex.qd.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * 默认 SharedPreferences 中的字符串读写
 */
public class PrefsUtil {

	/**
	 * 没有保存过时返回 ""
	 */
	public static String getString(Context context, String key) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
	}

	public static void putString(Context context, String key, String value) {
		// commit writes synchronously, so the caller waits until the value is saved.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
	}
}
