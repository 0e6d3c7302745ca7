package com.c.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the obfuscated analytics agent com.c.a.f (likely Umeng MobclickAgent), kept under
 * the names the code calls: c(Context) = one-time setup, a(Context) = activity paused,
 * b(Context) = activity resumed, a(String) = page start, b(String) = page end. Each call is only
 * recorded in the log under the tag "Agent"; nothing is sent anywhere.
 */
public class f {
	static final String TAG = "Agent";

	public static void c(Context context) {
		Log.d(TAG, "setup " + context.getPackageName());
	}

	public static void a(Context context) {
		Log.d(TAG, "pause " + context.getClass().getName());
	}

	public static void b(Context context) {
		Log.d(TAG, "resume " + context.getClass().getName());
	}

	public static void a(String page) {
		Log.d(TAG, "pageStart " + page);
	}

	public static void b(String page) {
		Log.d(TAG, "pageEnd " + page);
	}
}
