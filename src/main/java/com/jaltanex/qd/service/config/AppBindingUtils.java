/*
 * Reads a string entry from the app's manifest meta-data, and keeps a bind flag and a sound and
 * vibrate mode in the default shared preferences. setBindFlag writes the flag that isBindFlagOk
 * reads back, and the methods share no state other than those preferences.
 */
package com.jaltanex.qd.service.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

/**
 * 客户端身份识别工具类
 */
public class AppBindingUtils {

	public static String cachedValue = "";

	/**
	 * 读取应用程序中的配置信息
	 * 
	 * @param key
	 * @return
	 */
	public static String readMetaData(Context context, String key) {

		// A null context or key returns null without touching the package manager; an unknown
		// package, missing bundle or missing key also ends as null.
		if (context == null || key == null) {
			return null;
		}

		String value = null;

		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);

			if (appInfo != null) {
				Bundle metaData = appInfo.metaData;

				if (metaData != null) {
					// getString gives null when the key is absent or the stored value is not a
					// string, such as a numeric meta-data entry.
					value = metaData.getString(key);
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			// 当前包没有找到不作处理
		}

		return value;
	}

	/**
	 * 设置当前应用的绑定状态
	 * 
	 * @param bind
	 */
	public static void setBindFlag(Context context, boolean bind) {

		// Stored as the text "ok" or "not" rather than a boolean; isBindFlagOk matches "ok"
		// ignoring case.
		String flag = bind ? "ok" : "not";
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
				.edit();
		editor.putString("bind_flag", flag);
		// commit writes synchronously, so a later isBindFlagOk sees the new value.
		editor.commit();
	}

	/**
	 * 判断当前应用是否已绑定，true:是；false:否
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isBindFlagOk(Context context) {
		final String FLAG = "ok";
		String value = PreferenceManager.getDefaultSharedPreferences(context)
				.getString("bind_flag", "");
		// A flag that was never set reads as "" and so counts as not bound.
		return FLAG.equalsIgnoreCase(value);
	}

	/**
	 * 获取声音震动
	 * 
	 * @param context
	 * @return 0:静音，1:震动，2:铃声+震动
	 */
	public static int getVibrateAndSoundMode(Context context) {
		// Gives 2, ringtone plus vibration, until a mode has been stored.
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(
				"set_vibrating_and_sound", 2);
	}

}
