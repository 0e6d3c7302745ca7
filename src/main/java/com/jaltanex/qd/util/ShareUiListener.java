/*
 * Maps the Tencent SDK UI result onto a ShareCallback and a toast. Cancelling is reported to the
 * callback as onSuccess, the same as completion, but shows no toast. Errors pass their code and
 * message on.
 */
package com.jaltanex.qd.util;

import android.app.Activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

final class ShareUiListener implements IUiListener {

	@Override
	public void onCancel() {
		if(callback!=null){
			callback.onSuccess();
		}

	}

	@Override
	public void onComplete(JSONObject response) {
		if(callback!=null){
			callback.onSuccess();
		}
		CommonToast.createToast(activity, "分享成功").showShort();

	}

	@Override
	public void onError(UiError e) {
		if(callback!=null){
			callback.onError(e.errorCode, e.errorMessage);
		}
		CommonToast.createToast(activity, e.errorMessage).showShort();

	}


	ShareUiListener(ShareCallback callback, Activity activity){
		this.callback = callback;
		this.activity = activity;
	}
	final ShareCallback callback;
	final Activity activity;
}
