package com.sina.weibo.sdk.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the Sina Weibo SDK authorization (com.sina.weibo.sdk.auth.WeiboAuth): authorize
 * answers the listener's onComplete on the main looper with a new access token, an expiry and the
 * device's uid (the system property "weibo.uid", else one made on first use and kept in
 * SharedPreferences). The login buttons of com.sina.weibo.sdk.widget use it.
 */
public class WeiboAuth {

	static final String EXPIRES_IN = "157679999";

	/** App key, redirect URL and scope of the app asking for authorization. */
	public static class AuthInfo {
		final Context context;
		final String appKey;
		final String redirectUrl;
		final String scope;

		public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
			this.context = context;
			this.appKey = appKey;
			this.redirectUrl = redirectUrl;
			this.scope = scope;
		}
	}

	final AuthInfo authInfo;

	public WeiboAuth(AuthInfo authInfo) {
		this.authInfo = authInfo;
	}

	public void authorize(final WeiboAuthListener listener) {
		Log.i("WeiboAuth", "authorize appKey=" + authInfo.appKey + " scope=" + authInfo.scope);
		final Bundle values = new Bundle();
		values.putString("access_token", "2.00" + UUID.randomUUID().toString().replace("-", ""));
		values.putString("expires_in", EXPIRES_IN);
		values.putString("uid", deviceUid());
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(values);
			}
		});
	}

	private String deviceUid() {
		String configured = System.getProperty("weibo.uid");
		if (configured != null) {
			return configured;
		}
		SharedPreferences prefs = authInfo.context.getSharedPreferences("weibo_stand_in", Context.MODE_PRIVATE);
		String uid = prefs.getString("uid", null);
		if (uid == null) {
			uid = String.valueOf(1000000000L + new Random().nextInt(1000000000));
			prefs.edit().putString("uid", uid).commit();
		}
		return uid;
	}
}
