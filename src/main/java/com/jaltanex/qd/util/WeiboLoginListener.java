/*
 * Handles the Weibo login result before following an account. A completed login saves the token
 * when its session is valid, then calls ShareHelper.followWeibo with the same context and
 * callback. Cancelling and exceptions only show a toast, and neither calls the callback.
 */
package com.jaltanex.qd.util;

import android.content.Context;
import android.os.Bundle;

import com.sina.weibo.sdk.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

final class WeiboLoginListener implements WeiboAuthListener {
    
    WeiboLoginListener(Context context, ShareCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onCancel() {
		CommonToast.createToast(context,  "您取消了分享").showShort();
	}

	@Override
	public void onComplete(Bundle values) {
        Logger.debug(ShareHelper.followTag, "------登录完成(ShareHelper.java:126)");
        Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
        if (token != null && token.isSessionValid()) {
            //保存token  
            AccessTokenKeeper.writeAccessToken(context, token);
        }
        // followWeibo runs even when the token is null or its session is invalid.
        ShareHelper.followWeibo(context,  callback);
	}

	@Override
	public void onWeiboException(WeiboException e) {
		CommonToast.createToast(context, e.getMessage()).showShort();
		Logger.debug(ShareHelper.followTag, "----登录失败：(ShareHelper.java:121)"+e.getMessage());
	}

	final Context context;
	final ShareCallback callback;
}
