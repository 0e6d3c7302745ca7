/*
 * Fakes QQ login and sharing in-process. Unlike the real SDK, which opens QQ or a web page and can
 * end in onError or onCancel, nothing is shown and no server is reached. Each call ends in
 * onComplete when a listener is given.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Tencent open SDK entry point (com.tencent.tauth.Tencent). login answers
 * onComplete at once with ret 0, a new access token and the device's openid (the system property
 * "qq.openid", else one made on first use and kept in SharedPreferences); shareToQQ and
 * shareToQzone answer onComplete with ret 0. Answers arrive on the main looper. One instance per
 * app id, so the session lasts for the process.
 */
public class Tencent {

	static final long EXPIRES_IN = 7776000L;
	static final Map<String, Tencent> instances = new HashMap<String, Tencent>();

	final String appId;
	final Context context;
	String accessToken;
	String openId;
	long expiresAt;

	Tencent(String appId, Context context) {
		this.appId = appId;
		this.context = context;
	}

	public static synchronized Tencent createInstance(String appId, Context context) {
		Tencent tencent = instances.get(appId);
		if (tencent == null) {
			tencent = new Tencent(appId, context.getApplicationContext());
			instances.put(appId, tencent);
		}
		return tencent;
	}

	public boolean isSessionValid() {
		return accessToken != null && System.currentTimeMillis() < expiresAt;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getOpenId() {
		return openId;
	}

	/**
	 * The token is random and valid for 7776000 seconds (90 days) from this call. Scope is only
	 * logged, so every scope counts as granted.
	 */
	public int login(Activity activity, String scope, IUiListener listener) {
		accessToken = UUID.randomUUID().toString().replace("-", "").toUpperCase();
		openId = deviceOpenId();
		expiresAt = System.currentTimeMillis() + EXPIRES_IN * 1000;
		Log.i("Tencent", "login appId=" + appId + " scope=" + scope);
		JSONObject response = new JSONObject();
		try {
			response.put("ret", 0);
			response.put("openid", openId);
			response.put("access_token", accessToken);
			response.put("expires_in", String.valueOf(EXPIRES_IN));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		answer(listener, response);
		return 0;
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		share("shareToQQ", params, listener);
	}

	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		share("shareToQzone", params, listener);
	}

	private void share(String what, Bundle params, IUiListener listener) {
		Log.i("Tencent", what + " appId=" + appId + " title=" + params.getString("title") + " targetUrl="
				+ params.getString("targetUrl"));
		JSONObject response = new JSONObject();
		try {
			response.put("ret", 0);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		answer(listener, response);
	}

	private String deviceOpenId() {
		String configured = System.getProperty("qq.openid");
		if (configured != null) {
			return configured;
		}
		SharedPreferences prefs = context.getSharedPreferences("tencent_stand_in", Context.MODE_PRIVATE);
		String id = prefs.getString("openid_" + appId, null);
		if (id == null) {
			id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
			prefs.edit().putString("openid_" + appId, id).commit();
		}
		return id;
	}

	private static void answer(final IUiListener listener, final JSONObject response) {
		if (listener == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(response);
			}
		});
	}
}
