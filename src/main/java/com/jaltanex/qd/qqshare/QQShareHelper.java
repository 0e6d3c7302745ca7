/*
 * Shares a link to QQ through the Tencent SDK: one cached helper owns a Tencent instance, and
 * shareToQQ fills a Bundle with the share values before handing it to that instance.
 */
package com.jaltanex.qd.qqshare;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.jaltanex.resources.R;
import com.jaltanex.qd.util.Logger;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class QQShareHelper {
	public static String appId = "YOUR_QQ_APP_ID";
	Activity activity;
	private Tencent tencent;
	private static QQShareHelper instance;

	public QQShareHelper(Activity activity) {
		this.activity = activity;
		initTencent();
	}

	// 采用单例模式，防止产生多个对象
	public synchronized static QQShareHelper getInstance(Activity activity) {
		// Synchronized so racing first calls build one helper; later calls ignore their activity
		// and reuse the first one's.
		if (instance == null)
			instance = new QQShareHelper(activity);

		return instance;
	}

	private void initTencent() {
		// If createInstance throws, the exception is only printed and tencent stays null.
		try {

			Logger.debug("QQAppID", "Obtain AppID = " + appId);
			tencent = Tencent.createInstance(appId, activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void shareToQQ(Context act, String url, String title,
			String iconUrl, String summary, IUiListener callBack) {
		final Bundle params = new Bundle();
		params.putString("targetUrl", url);
		params.putString("imageUrl", iconUrl);
		params.putString("title", title);
		params.putString("summary", summary);
		params.putString("appName", act.getString(R.string.app_name));
		params.putString("site", act.getString(R.string.app_name)
				+ act.getString(R.string.tappid));
		// act is cast to Activity, so any other Context fails here; site is the app_name string
		// followed directly by the tappid string.
		tencent.shareToQQ((Activity) act, params, callBack);
	}
}
