package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the WeChat SDK factory (com.tencent.mm.sdk.openapi.WXAPIFactory). The handle it
 * makes looks for the WeChat client (package com.tencent.mm) through the PackageManager, opens it
 * with its launch intent, and reports every share request as sent.
 */
public class WXAPIFactory {

	static final String WECHAT_PACKAGE = "com.tencent.mm";

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, true);
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new WXApi(context.getApplicationContext(), appId);
	}

	static class WXApi implements IWXAPI {
		final Context context;
		String appId;

		WXApi(Context context, String appId) {
			this.context = context;
			this.appId = appId;
		}

		@Override
		public boolean registerApp(String appId) {
			this.appId = appId;
			return true;
		}

		@Override
		public boolean isWXAppInstalled() {
			return context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE) != null;
		}

		@Override
		public boolean openWXApp() {
			Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
			if (intent == null) {
				return false;
			}
			context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			return true;
		}

		@Override
		public boolean sendReq(SendMessageToWX.Req req) {
			Log.i("WXAPI", "sendReq appId=" + appId + " transaction=" + req.transaction + " scene=" + req.scene
					+ " title=" + (req.message == null ? null : req.message.title));
			return true;
		}
	}
}
