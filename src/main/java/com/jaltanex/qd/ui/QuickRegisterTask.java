/*
 * Registers a new account off the UI thread with the username and password given at construction.
 * Then, on the UI thread, it either stores the new user and moves to AfterRegisteringActivity or
 * shows the server or network error. doInBackground returns either the API result or the caught
 * exception, and onPostExecute branches on that type.
 */
package com.jaltanex.qd.ui;

import android.content.Intent;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.MuidUser;
import com.jaltanex.qd.entity.Result;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.security.AfterRegisteringActivity;
import com.jaltanex.qd.util.PreferenceStore;

import net.tsz.afinal.core.AsyncTask;

class QuickRegisterTask extends AsyncTask<String, Integer, Object> {

	private String username;
	private String password;

	public QuickRegisterTask(QuickRegisterActivity activity,String username, String password) {
		this.activity = activity;
		this.username = username;
		this.password = password;
	}

	/**
	 * The execute arguments are ignored; the fields set in the constructor are what gets sent.
	 */
	protected Object login(String... params) {
		Object result = null;
		try {
			result = UserApi.register(username,password);
		} catch (Exception e) {
			e.printStackTrace();
			// Returning the exception instead of throwing lets onPostExecute tell a failed call
			// apart from a server reply.
			result = e;
		}
		return result;
	}

	@Override
	protected Object doInBackground(String... params) {
		return login(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		activity.dismissProgressDialog();
		try {
			if (result instanceof Result) {
				// A result code of "1" means success; a null code throws here and is only logged
				// by the outer catch.
				if (((Result) result).getResult().equals("1")) {
					MuidUser user =new MuidUser();
					user.setMuid(((Result) result).getMuid());
					// The device token and the account name are both set to the new muid, and the
					// user is saved under loginuser in the login_data store.
					ConstantsPool.deviceToken= user.getMuid();
					ConstantsPool.accountName=user.getMuid();
					PreferenceStore store = new PreferenceStore(activity.hostActivity, "login_data");
					store.put("loginuser", user);
					activity.startActivity(new Intent(activity.hostActivity,AfterRegisteringActivity.class));
					activity.hostActivity.finish();

				} else {
					AppMsg.makeText(activity.hostActivity, ((Result) result).getError(), AppMsg.STYLE_INFO)
					.show();
				}
			} else if (result instanceof Exception) {
				((Exception) result).printStackTrace();
				AppMsg.makeText(activity.hostActivity, "网络或者服务器出现异常，请稍候再试", AppMsg.STYLE_ALERT)
				.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	final QuickRegisterActivity activity;
}
