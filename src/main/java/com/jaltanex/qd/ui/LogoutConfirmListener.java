/*
 * Confirm handler for logging out. It frees cached bitmaps and files, clears the in-memory
 * account, device and Weibo tokens, and removes the saved login user. It then finishes the about
 * screen with RESULT_OK.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.jaltanex.bangbang.avatar.AppInitializer;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.PreferenceStore;
import com.sina.weibo.sdk.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.openapi.LogoutAPI;

class LogoutConfirmListener implements DialogInterface.OnClickListener {

	final AboutUsActivity activity;

	LogoutConfirmListener(AboutUsActivity aboutUsActivity) {
		activity = aboutUsActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppInitializer.releaseBitmaps();
		AppInitializer.deleteCachedFile();
		// 退出登录
		ConstantsPool.accountName = null;
		ConstantsPool.accountToken = null;
		ConstantsPool.deviceToken = null;
		// 退出新浪微博授权登录
		AccessTokenKeeper.clear(activity.activity);
		// Any failure during the Weibo session logout is caught and ignored, so the local logout
		// steps that follow still run.
		try {
			Oauth2AccessToken token = AccessTokenKeeper.readAccessToken(activity.activity);
			if (null != token && token.isSessionValid()) {
				new LogoutAPI(token).logout(null);
			}
		}
		catch (Exception e) {
		}
		// 删除登录信息
		new PreferenceStore<String>(activity.activity, "login_data").remove("loginuser");
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
