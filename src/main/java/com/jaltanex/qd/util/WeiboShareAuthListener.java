/*
 * Handles Weibo authorisation before a share. A completed login saves the token when its session
 * is valid and passes the token string, text, byUrl flag and callback to
 * ShareHelper.startWeiboShare. Cancelling and exceptions only show a toast without calling the
 * callback.
 */
package com.jaltanex.qd.util;

import android.content.Context;
import android.os.Bundle;

import com.sina.weibo.sdk.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

final class WeiboShareAuthListener implements WeiboAuthListener {
    
    WeiboShareAuthListener(Context context, String text, boolean byUrl, ShareCallback callback) {
        this.context = context;
        this.byUrl = byUrl;
        this.text = text;
        this.callback = callback;
    }

	@Override
	public void onCancel() {
        CommonToast.createToast(context,  "取消分享").showShort();
	}

	@Override
	public void onComplete(Bundle values) {

        Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
        if (token != null && token.isSessionValid()) {
            AccessTokenKeeper.writeAccessToken(context, token);
        }
        // Only a null token stops here; a non-null token with an invalid session still goes on to
        // startWeiboShare.
        if (token == null) {
            return;
        }
        ShareHelper.startWeiboShare(context,  token.getToken(), text, byUrl, callback);
	}

	@Override
	public void onWeiboException(WeiboException e) {
		CommonToast.createToast(context, e.getMessage()).showShort();
	}
	
	final boolean  byUrl;
	final String text;
	final Context  context;
	final ShareCallback callback;
}
