package com.jaltanex.qd.device;

import android.os.Build;

/**
 * 设备系统版本判断
 */
public class DeviceUtil {

	/**
	 * API 16（Jelly Bean）及以上：有 View.setBackground 与 ActivityOptions
	 */
	public static boolean isAtLeastJellyBean() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}
}
