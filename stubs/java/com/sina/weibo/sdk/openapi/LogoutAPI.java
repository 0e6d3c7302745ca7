package com.sina.weibo.sdk.openapi;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;

/**
 * Stand-in for the Sina Weibo SDK logout call (com.sina.weibo.sdk.openapi.LogoutAPI): logout
 * ends the token's session (it is no longer valid) and answers the listener, if any.
 */
public class LogoutAPI {
	final Oauth2AccessToken accessToken;

	public LogoutAPI(Oauth2AccessToken accessToken) {
		this.accessToken = accessToken;
	}

	public void logout(RequestListener listener) {
		accessToken.setExpiresTime(0);
		if (listener != null) {
			listener.onComplete("{\"result\":\"true\"}");
		}
	}
}
