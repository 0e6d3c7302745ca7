/*
 * Handles the callbacks of a Weibo OAuth login started from ForceLoginFragment. Every callback
 * first dismisses the interceptor's progress dialog. On success it parses the access token from
 * the bundle, stores it when the session is valid, and hands the uid, expiry and token to a
 * WeiboLoginTask for the server login. On an error it shows a long toast.
 */
package com.jaltanex.qd.ui.fragment;

import android.os.Bundle;

import com.jaltanex.qd.launch.WeiboLoginTask;
import com.jaltanex.qd.util.CommonToast;
import com.sina.weibo.sdk.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class WeiboLoginListener implements WeiboAuthListener {

	final ForceLoginFragment outer;

	WeiboLoginListener(ForceLoginFragment fragment) {
		this.outer = fragment;
	}

	@Override
	public void onCancel() {
		outer.getInterceptor().dismissProgressDialog();
	}

	@Override
	public void onComplete(Bundle bundle) {
		// 权限验证通过，获得access_token
		outer.getInterceptor().dismissProgressDialog();

		Oauth2AccessToken accessToken = Oauth2AccessToken
				.parseAccessToken(bundle);
		// If the bundle yields no token, the method returns after the dialog is gone, and no login
		// task starts.
		if (accessToken == null) {
			return;
		}
		String token = accessToken.getToken();
		String uid = accessToken.getUid();
		long expires = accessToken.getExpiresTime();

		// 用 access_token ，向服务器请求登陆
		if (accessToken != null && accessToken.isSessionValid()) {
			AccessTokenKeeper.writeAccessToken(outer.getActivity(), accessToken);
		}
		// The expiry time is a long that String.valueOf passes as decimal text; for example,
		// 1700000000000 becomes "1700000000000".
		new WeiboLoginTask(outer.getInterceptor(), uid,
				String.valueOf(expires), token).execute();
	}

	@Override
	public void onWeiboException(WeiboException exception) {
		outer.getInterceptor().dismissProgressDialog();
		CommonToast.createToast(outer.getActivity(),
				"微博登录出现问题，请稍候重试").showLong();
	}

}
