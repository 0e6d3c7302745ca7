/*
 * Shows the reset reply from ResetPasswordActivity as a confirm-style AppMsg: the parsed message
 * when present, otherwise the error text. onSuccess hands the body to handleResponse, which
 * dismisses the progress dialog first.
 */
package com.jaltanex.qd.ui;

import android.app.ProgressDialog;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.entity.ResetPwdResult;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.util.network.JsonUtils;

import net.tsz.afinal.http.AjaxCallBack;

class ResetPasswordToastCallback extends AjaxCallBack {
	ResetPasswordToastCallback(ResetPasswordActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void handleResponse(String result) {
		super.onSuccess(result);
		dialog.dismiss();
		Logger.debug(this, result);
		ResetPwdResult resetResult = (ResetPwdResult) JsonUtils.fromJson(result, ResetPwdResult.class);
		// Only null selects the error text; an empty message is still shown, blank.
		if (resetResult.getMsg() != null)
			AppMsg.makeText(activity.context, resetResult.getMsg(), AppMsg.STYLE_CONFIRM).show();
		else
			AppMsg.makeText(activity.context, resetResult.getError(), AppMsg.STYLE_CONFIRM).show();
	}

	@Override
	public void onSuccess(Object x0) {
		handleResponse((String) x0);
	}

	final ResetPasswordActivity activity;
	final ProgressDialog dialog;
}
