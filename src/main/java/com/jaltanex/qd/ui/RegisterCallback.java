/*
 * Handles the HTTP reply to a manual registration started from RegisterActivity. The library
 * passes the response body to onSuccess, where it is parsed into a Result. A non-empty error is
 * shown as a toast. A message containing the success marker saves the new user, shows the reward
 * notice, reports a reg_success event, starts AfterRegisteringActivity and finishes the register
 * screen with RESULT_OK. Failures dismiss the progress dialog and show the library's message.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import com.baidu.mobstat.StatService;
import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.stats.EventReporter;
import com.jaltanex.qd.entity.MuidUser;
import com.jaltanex.qd.entity.Result;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.security.AfterRegisteringActivity;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.util.DialogToast;
import com.jaltanex.qd.util.PreferenceStore;
import com.jaltanex.qd.util.network.JsonUtils;

import net.tsz.afinal.http.AjaxCallBack;

class RegisterCallback extends AjaxCallBack {

	RegisterCallback(RegisterActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void handleResponse(String response) {
		super.onSuccess(response);
		// The dialog is dismissed before parsing, so it closes even when the body fails to parse.
		dialog.dismiss();
		Result regResult = (Result) JsonUtils.fromJson(response, Result.class);
		Log.d("reg", response);
		if (regResult.getError() != null && !regResult.getError().equals(""))
			CommonToast.createToast(activity.context, regResult.getError()).showShort();
		else if (regResult.getMsg().contains("成功")) {
			MuidUser user = new MuidUser();
			user.setMuid(regResult.getMuid());
			ConstantsPool.accountName = user.getMuid();
			// The account token holds the username as typed, while the account name holds the
			// server-issued muid.
			ConstantsPool.accountToken = activity.usernameEdit.getText().toString();
			PreferenceStore store = new PreferenceStore(activity.context, "login_data");
			store.put("loginuser", user);
			AppMsg.makeText((Activity) activity.context, regResult.getMsg(),
					AppMsg.STYLE_INFO).show();
			DialogToast.createDialogToast(activity.context,
					"恭喜您通过注册获得200财富值，绑定可以再获得200财富值哦！", 0).show();

			Intent nextAct = new Intent(activity.context, AfterRegisteringActivity.class);
			activity.startActivity(nextAct);
			StatService.onEvent((Activity) activity.context, "reg_success", "成功手动注册");
			EventReporter.onEvent(activity.context, "reg_success");
			// Setting RESULT_OK before finish lets a caller that started RegisterActivity for a
			// result see the success.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		Log.d("reg", strMsg);
		dialog.dismiss();
		AppMsg.makeText(activity, strMsg, AppMsg.STYLE_INFO).show();
	}

	@Override
	public void onSuccess(Object x0) {
		handleResponse((String) x0);
	}

	final RegisterActivity activity;
	final ProgressDialog dialog;
}
