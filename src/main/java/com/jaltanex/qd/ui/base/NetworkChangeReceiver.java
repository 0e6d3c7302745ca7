/*
 * Registered by CommonActivityInterceptor for connectivity changes; it logs each change to
 * standard output and checks availability through NetworkUtil.
 */
package com.jaltanex.qd.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.baidu.b.a.h;
import com.jaltanex.qd.util.network.NetworkUtil;

/**
 * 该接收器接收网络变化的广播，网络不可用时交由h.a处理
 */
class NetworkChangeReceiver extends BroadcastReceiver {
	final CommonActivityInterceptor interceptor;
	NetworkChangeReceiver(CommonActivityInterceptor interceptor){this.interceptor = interceptor;}
	@Override
	public void onReceive(Context paramContext, Intent paramIntent) {
		String action = paramIntent.getAction();
		// Matches the action string registered in CommonActivityInterceptor.onCreate; an Intent
		// without an action would make equals throw NullPointerException.
		if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			System.out.println("网络响应");
			if (!NetworkUtil.isNetworkAvailable(paramContext)) {
				System.out.println("网络断开");
				h.a(paramContext);
			}else{
				System.out.println("网络可用");
			}
		}
	}
}
