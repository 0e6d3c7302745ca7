/*
 * Reacts to boot, connectivity-change and login-or-reset broadcasts, but only while a user is
 * logged in. Each broadcast first reapplies the custom notification layout and sound mode. For the
 * three listed actions it then either starts push binding, when the network is up, or clears the
 * stored bind flag. The appContext field is set by onReceive and read by startPushBinding, so
 * binding works only after a broadcast has arrived.
 */
package com.jaltanex.qd.notifying;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.b.a.h;
import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.resources.R;
import com.jaltanex.qd.service.config.AppBindingUtils;
import com.jaltanex.qd.util.network.NetworkUtil;

public class PushBindingReceiver extends BroadcastReceiver {
	private Context appContext;

	public static void showCustomNotification(Context context) {
		int currentSetting = AppBindingUtils.getVibrateAndSoundMode(context);
		
		// Configures a_2 with the custom layout and its icon, title and text view ids. It then
		// passes the auto-cancel flag, the stored vibrate-and-sound mode and the app icon to its
		// single-letter methods before handing it to h.a.
		com.baidu.b.a.a_2 cb = new com.baidu.b.a.a_2(context.getApplicationContext(),
				R.layout.notification_custom_builder, R.id.notification_icon,
				R.id.notification_title, R.id.notification_text);
		cb.b(Notification.FLAG_AUTO_CANCEL);
		cb.c(currentSetting);
		cb.a(context.getApplicationContext().getApplicationInfo().icon);
		h.a(context, 1, cb);
	}

	// turn on push binding
	public void startPushBinding() {
		// Binding is requested only when isBindFlagOk passes. The key passed along is the value
		// readMetaData returns for the name api_key.
		if (AppBindingUtils.isBindFlagOk(appContext.getApplicationContext())) {
			h.a(appContext.getApplicationContext(), 0,
					AppBindingUtils.readMetaData(appContext, "api_key"));

		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		appContext = context;
		// When no user is logged in, every broadcast is ignored, including the notification setup.
		if (LoginChecker.isLoggedIn()) {
			showCustomNotification(context);
			// All three actions take the same branch. With no network the flag is cleared, so a
			// later broadcast with the network up can bind again.
			if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
				if (NetworkUtil.isNetworkAvailable(context)) {
					startPushBinding();
				} else {
					AppBindingUtils.setBindFlag(context, false);
				}
			}
			if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
				if (NetworkUtil.isNetworkAvailable(context)) {
					startPushBinding();
				} else {
					AppBindingUtils.setBindFlag(context, false);
				}
			}
			if (intent.getAction().equals("com.17heli.qd.LOGIN_OR_RESET_ACCOUNT")) {
				if (NetworkUtil.isNetworkAvailable(context)) {
					startPushBinding();
				} else {
					AppBindingUtils.setBindFlag(context, false);
				}
			}
		}
	}

}
