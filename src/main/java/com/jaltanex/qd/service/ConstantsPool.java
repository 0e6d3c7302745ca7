/*
 * Holds process-wide static values: a pending count, account name and token, device token, and app
 * storage paths under external storage. These sit in a Service subclass whose onBind returns null,
 * so the service cannot be bound.
 */
package com.jaltanex.qd.service;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import java.io.File;

public class ConstantsPool extends Service {
	/**
	 * Plain static counter starting at 0, shared by everything in the process.
	 */
	public static int pendingCount = 0;
	/**
	 * Resolved once at class load as external storage/android/data/com.jaltanex.qd. cacheDir is its
	 * cache subfolder.
	 */
	public final static String appDataDir = android.os.Environment.getExternalStorageDirectory()
			+ File.separator + "android" + File.separator + "data" + File.separator
			+ "com.jaltanex.qd";
	public final static String cacheDir = appDataDir + File.separator + "cache";
	/**
	 * These stay null until something assigns them, so readers must allow for null.
	 */
	public static String accountName = null;
	public static String accountToken = null;
	public static String deviceToken = null;


	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
}
