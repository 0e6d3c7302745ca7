/*
 * Sends a new password for the given username through UserApi.updatePassword and reports the
 * outcome on the calling activity. request returns the Result or, on failure, the exception
 * itself, and onPostExecute tells them apart by type. Code "1" shows the server message as a short
 * toast and closes the activity, code "0" shows the server's error, and any exception shows a
 * fixed network error alert. Any other result code leaves the screen unchanged.
 */
package com.jaltanex.qd.ui.security;

import android.app.Activity;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.Result;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

import org.json.JSONException;

public class ModifyPasswordTask extends AsyncTask<String, Integer, Object>{

	private Activity activity;
	private String username, password;
	
	public ModifyPasswordTask(Activity activity, String username, String password){
		this.activity = activity;
		this.username = username;
		this.password = password;
	}
	
	protected Object request(String... params) {
		Object result = null;
		try {
			result = UserApi.updatePassword(username, password);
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
				if (((Result) result).getResult().equals("1")) {
					CommonToast
							.createToast(activity, ((Result) result).getMsg())
							.showShort();
					activity.finish();
				} else if (((Result) result).getResult().equals("0")) {
					AppMsg.makeText(activity, ((Result) result).getError(),
							AppMsg.STYLE_INFO).show();
				}
			} else if (result instanceof JSONException) {
				AppMsg.makeText(activity, "网络或者服务器出现异常，请稍候再试",
						AppMsg.STYLE_ALERT).show();
			} else if (result instanceof Exception) {
				AppMsg.makeText(activity, "网络或者服务器出现异常，请稍候再试",
						AppMsg.STYLE_ALERT).show();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
