/*
 * Requests a verification SMS for the given phone number through UserApi.sendBindSms. request
 * hands back the Result or the caught exception, and onPostExecute reports it. In each failure
 * case it re-enables the phone input on BindToPhoneNumActivity so the number can be edited and
 * resent.
 */
package com.jaltanex.qd.ui.security;

import android.app.Activity;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.Result;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

import org.json.JSONException;

public class SendSmsCodeTask  extends AsyncTask<String, Integer, Object> {

	Activity activity;
	private String phone;
	public SendSmsCodeTask(Activity activity, String phone) {
		super();
		this.activity = activity;
		this.phone = phone;
	}

	
	protected Object request(String... params) {
		Object result = null;
		try {
			result = UserApi.sendBindSms(phone);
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
		try {
			if (result instanceof Result) {
				// A null result code is checked before equals is called and is treated as a
				// failure, with the server's error shown.
				if (((Result) result).getResult() == null) {
					AppMsg.makeText(activity, ((Result) result).getError(),
							AppMsg.STYLE_INFO).show();
					((BindToPhoneNumActivity) activity).phoneInput.setEnabled(true);
				} else if (((Result) result).getResult().equals("1")) {
					// On success the phone input stays as it is, and only a short toast with the
					// server message appears.
					CommonToast.createToast(activity, ((Result) result).getMsg()).showShort();

				} else if (((Result) result).getResult().equals("0")) {
					((BindToPhoneNumActivity) activity).phoneInput.setEnabled(true);
					AppMsg.makeText(activity, ((Result) result).getError(),
							AppMsg.STYLE_INFO).show();
				}
			} else if (result instanceof JSONException) {
				((BindToPhoneNumActivity) activity).phoneInput.setEnabled(true);
				AppMsg.makeText(activity, "网络或者服务器出现异常，请稍候再试",
						AppMsg.STYLE_INFO).show();
			} else if (result instanceof Exception) {
				((BindToPhoneNumActivity) activity).phoneInput.setEnabled(true);
				AppMsg.makeText(activity, "网络或者服务器出现异常，请稍候再试",
						AppMsg.STYLE_INFO).show();
			}
		} catch (Exception ex) {
			// The casts assume the activity is a BindToPhoneNumActivity; a ClassCastException from
			// them ends up here and is only printed.
			ex.printStackTrace();
		}
	}
	
}
