/*
 * Handles the reply to a request sent from RegisterActivity, parsing it as a ResetPwdResult and
 * showing one notice. A message takes priority. Otherwise the error is shown as an AppMsg when it
 * contains the already-registered marker, or as a short toast when it does not.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.app.ProgressDialog;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.entity.ResetPwdResult;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.util.network.JsonUtils;

import net.tsz.afinal.http.AjaxCallBack;

class RegisterResetCallback extends AjaxCallBack {

	RegisterResetCallback(RegisterActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void handleResponse(String result) {
		super.onSuccess(result);
		dialog.dismiss();
		Logger.debug(this, result);
		ResetPwdResult resetResult = (ResetPwdResult) JsonUtils.fromJson(result, ResetPwdResult.class);
		if (resetResult.getMsg() != null)
			CommonToast.createToast(activity.context, resetResult.getMsg()).showShort();
		else if (resetResult.getError().contains("已注册"))
			AppMsg.makeText((Activity) activity.context, resetResult.getError(), AppMsg.STYLE_INFO).show();
		else
			CommonToast.createToast(activity.context, resetResult.getError()).showShort();
	}

	@Override
	public void onSuccess(Object x0) {
		handleResponse((String) x0);
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		dialog.dismiss();
		// Falls back to the throwable's string form when the library supplies no message, so the
		// toast never receives null.
		CommonToast.createToast(activity.context, strMsg != null ? strMsg : String.valueOf(t)).showShort();
	}

	final RegisterActivity activity;
	final ProgressDialog dialog;
}
