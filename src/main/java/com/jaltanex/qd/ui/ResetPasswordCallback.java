/*
 * Handles the reply to a password reset from ResetPasswordActivity, reporting results mostly
 * through field errors. A message with the success marker shows a toast and closes the screen. An
 * empty or missing message puts the server error on the password field. Network failures put a
 * server-error text on the confirm field.
 */
package com.jaltanex.qd.ui;

import android.app.ProgressDialog;
import android.util.Log;

import com.jaltanex.qd.entity.ResetPwdResult;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.util.RedSpanUtils;
import com.jaltanex.qd.util.network.JsonUtils;

import net.tsz.afinal.http.AjaxCallBack;

class ResetPasswordCallback extends AjaxCallBack {

	ResetPasswordCallback(ResetPasswordActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		Log.e("Resetpassword", strMsg + "   errorNo:" + errorNo);
		dialog.dismiss();
		CharSequence error = RedSpanUtils.makeRedSpan("服务器错误：" + strMsg);
		activity.confirmEdit.setError(error);

	}

	public void handleResponse(String response) {
		super.onSuccess(response);
		dialog.dismiss();
		Log.e("Resetpassword", response);
		ResetPwdResult resetResult = (ResetPwdResult) JsonUtils.fromJson(response, ResetPwdResult.class);
		if (resetResult.getMsg() != null && resetResult.getMsg().contains("成功")) {
			CommonToast.createToast(activity.context, resetResult.getMsg()).showShort();
			activity.finish();
		} else if (resetResult.getMsg() == null || resetResult.getMsg().equals("")) {
			CharSequence error = RedSpanUtils.makeRedSpan(resetResult.getError());
			activity.passwordEdit.setError(error);
		}
	}

	@Override
	public void onSuccess(Object x0) {
		handleResponse((String) x0);
	}

	final ResetPasswordActivity activity;
	final ProgressDialog dialog;
}
