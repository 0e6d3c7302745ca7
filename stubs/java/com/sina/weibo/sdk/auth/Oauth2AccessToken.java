package com.sina.weibo.sdk.auth;

import android.os.Bundle;

/**
 * Stand-in for the Sina Weibo SDK token (com.sina.weibo.sdk.auth.Oauth2AccessToken): token, uid
 * and the time (ms) it expires at. The setters are what AccessTokenKeeper uses to rebuild it.
 */
public class Oauth2AccessToken {
	private String token = "";
	private String uid = "";
	private long expiresTime;

	/**
	 * Reads "access_token", "uid" and "expires_in" (seconds from now) as the authorization
	 * answers them.
	 */
	public static Oauth2AccessToken parseAccessToken(Bundle values) {
		if (values == null) {
			return null;
		}
		Oauth2AccessToken accessToken = new Oauth2AccessToken();
		accessToken.setToken(values.getString("access_token", ""));
		accessToken.setUid(values.getString("uid", ""));
		String expiresIn = values.getString("expires_in");
		if (expiresIn != null && expiresIn.length() > 0) {
			accessToken.setExpiresTime(System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000);
		}
		return accessToken;
	}

	public boolean isSessionValid() {
		return token.length() > 0 && expiresTime != 0 && System.currentTimeMillis() < expiresTime;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public long getExpiresTime() {
		return expiresTime;
	}

	public void setExpiresTime(long expiresTime) {
		this.expiresTime = expiresTime;
	}
}
