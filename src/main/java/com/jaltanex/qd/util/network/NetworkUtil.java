/*
 * Reports whether an active network exists and is connected, logging the result under the tag
 * "Net".
 */
package com.jaltanex.qd.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * 网络状态检测相关工具类
 */
public class NetworkUtil {

	/**
	 * 网络是否可用
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean res = false;
		// With no active network this is null, which counts as unavailable; the call needs the
		// ACCESS_NETWORK_STATE permission.
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			res = true;
			Log.i("Net", "Net Available");
		} else {
			Log.i("Net", "Net Unavailable");
		}
		return res;
	}
}
