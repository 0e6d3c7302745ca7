/*
 * Checks a security question, its answer and a phone number with UserApi.recoverProtection as one
 * step of password recovery. request returns the Result or the caught exception, and onPostExecute
 * branches on its type. Code "1" moves the fragment to its new-password step, code "0" shows the
 * server's error, and exceptions show a fixed network error alert.
 */
package com.jaltanex.qd.ui.security;

import android.app.Activity;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.Result;

import net.tsz.afinal.core.AsyncTask;

import org.json.JSONException;

public class SecureAnswerTask extends AsyncTask<String, Integer, Object>{
	private String question, answer, phone;
	private Activity activity;
	private ResetPasswordBySecureActivity.BySecureQuestionFragment fragment;
	
	public SecureAnswerTask(ResetPasswordBySecureActivity.BySecureQuestionFragment fragment, Activity activity, String question, String answer, String phone){
		this.fragment = fragment;
		this.activity = activity;
		this.question = question;
		this.answer = answer;
		this.phone = phone;
	}
	
	protected Object request(String... params) {
		Object result = null;
		try {
			result = UserApi.recoverProtection(question, answer, phone);
		} catch (JSONException e) {
			result = e;
			e.printStackTrace();
		} catch (Exception e) {
			result = e;
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected Object doInBackground(String... params) {
		return request(params);
	}

	@Override
	protected void onPostExecute(final Object result) {
		super.onPostExecute(result);
		// Any result code other than "1" or "0" leaves the fragment on the question step with no
		// message.
		if (result instanceof Result) {
			if (((Result)result).getResult().equals("1")) {
				fragment.showPasswordStep();
			} else if (((Result) result).getResult().equals("0")) {
				AppMsg.makeText(activity, ((Result)result).getError(),
						AppMsg.STYLE_INFO).show();
			}
		} else if (result instanceof JSONException) {
			AppMsg.makeText(activity, "网络或者服务器出现异常，请稍候再试",
					AppMsg.STYLE_ALERT).show();
		} else if (result instanceof Exception) {
			AppMsg.makeText(activity, "网络或者服务器出现异常，请稍候再试",
					AppMsg.STYLE_ALERT).show();
		}
	}
}
