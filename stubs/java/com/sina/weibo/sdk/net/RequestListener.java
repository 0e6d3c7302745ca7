package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Stand-in for the Sina Weibo SDK request callback (com.sina.weibo.sdk.net.RequestListener), the
 * type LogoutAPI.logout takes.
 */
public interface RequestListener {

	void onComplete(String response);

	void onWeiboException(WeiboException e);
}
