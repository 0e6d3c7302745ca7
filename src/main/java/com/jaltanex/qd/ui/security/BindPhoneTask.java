/*
 * Binds a phone number and verification code to the current account through UserApi.bindMobile,
 * then reacts to the server's answer on the binding screen. doInBackground delegates to request,
 * which returns either the Result or the caught exception as a plain Object, so onPostExecute
 * branches on the runtime type. A result code "1" shows the message and closes the binding screen,
 * first opening MainActivity with a "haslogin" action when bindActivity.isReg is 1. Code "0" shows
 * the server's error, and any exception shows a fixed network error.
 */
package com.jaltanex.qd.ui.security;

import android.app.Activity;
import android.content.Intent;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.Result;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.util.DialogToast;

import net.tsz.afinal.core.AsyncTask;

import org.json.JSONException;

public class BindPhoneTask  extends AsyncTask<String, Integer, Object> {

	Activity activity;
	private String phone, code;
    final BindToPhoneNumActivity bindActivity;
	
	public BindPhoneTask(BindToPhoneNumActivity bindActivity,Activity activity, String phone,
			String code) {
		this.bindActivity = bindActivity;
		this.activity = activity;
		this.phone = phone;
		this.code = code;
	}

	protected Object request(String... params) {
		Object object = null;
		try {
			// The account key is the device token when one is set, otherwise the account name. The
			// params are ignored: phone and code come from the constructor.
			object = UserApi.bindMobile(ConstantsPool.deviceToken == null ? ConstantsPool.accountName
							: ConstantsPool.deviceToken, phone, code);
		} catch (JSONException e) {
			object = e;
			e.printStackTrace();
		} catch (Exception e) {
			object = e;
			e.printStackTrace();
		}

		return object;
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
				if (((Result) result).getResult().equals("1")) {
					DialogToast.createDialogToast(activity, ((Result) result).getMsg(),
							0).show();
					
					if(bindActivity.isReg==1){
						bindActivity.startActivity(new Intent(activity, MainActivity.class).putExtra("action", "haslogin"));
						bindActivity.finish();
					}else{
						bindActivity.finish();
					}
					
				} else if (((Result) result).getResult().equals("0")) {
				
					AppMsg.makeText(
							activity,
							((Result) result).getError(),
							AppMsg.STYLE_INFO).show();
				}
			} else if (result instanceof JSONException) {
				AppMsg.makeText(activity, "网络或者服务器出现异常，请稍候再试", AppMsg.STYLE_INFO).show();
			} else if (result instanceof Exception) {
				AppMsg.makeText(activity, "网络或者服务器出现异常，请稍候再试", AppMsg.STYLE_INFO).show();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
