/*
 * Logs in with Weibo in the background. A progress dialog shows first, doInBackground looks up the
 * nickname and confirms the login, and the result is handled on the UI thread. Errors come back as
 * the result rather than being thrown. On an AuthResult it sets the global account name, refreshes
 * the main screen and saves the account under "login_data". For new accounts, it also switches the
 * bind screen to its second mode before opening the registration choice.
 */
package com.jaltanex.qd.launch;

import android.content.Intent;

import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.AuthResult;
import com.jaltanex.qd.entity.MuidUser;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.ui.base.CommonActivityInterceptor;
import com.jaltanex.qd.ui.security.BindOldAccountFragment;
import com.jaltanex.qd.ui.usercenter.SelectRegisterWayActivity;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.util.PreferenceStore;

import java.io.FileNotFoundException;

import net.tsz.afinal.core.AsyncTask;

import org.json.JSONObject;

/**
 * 微博异步登录任务
 *
 */
public class WeiboLoginTask extends AsyncTask<String, Integer, Object> {

	private CommonActivityInterceptor activity;

	private String openId;
	String token;
	private String secret;
	private String nickname;

	public WeiboLoginTask(CommonActivityInterceptor activity, String openId,
			String token, String secret) {
		super();

		this.activity = activity;
		this.openId = openId;
		this.token = token;
		this.secret = secret;
	}

	protected Object loginWeibo(String... params) {

		try {

			// 获取微博昵称
			String ui = UserApi.getWeiboUser(openId, secret);

			JSONObject json = new JSONObject(ui);

			// Without a screen_name, the nickname falls back to "sina_" plus the open id; for
			// example, open id 123 gives "sina_123".
			if (json.has("screen_name"))
				nickname = json.getString("screen_name");
			else
				nickname = "sina_" + openId;

			Object re = UserApi.confirmWeiboLogin(openId, secret, nickname);

			return re;

		} catch (ApiException e) {
			e.printStackTrace();
			return e;
		} catch (Exception e) {
			e.printStackTrace();
			return e;
		}
	}

	@Override
	protected Object doInBackground(String... arg0) {
		return loginWeibo((String[]) arg0);
	}

	

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);

		activity.dismissProgressDialog();

		if (result instanceof AuthResult) {
			
			ConstantsPool.accountName=((AuthResult) result).getUid();
			
			((MainActivity)((CrApplication)activity.getApplication()).getActivity("main")).refreshAfterLogin();
			
			//写入本地用户账户
			PreferenceStore<MuidUser> p=new PreferenceStore<MuidUser>(activity,"login_data");
			MuidUser muser=new MuidUser();
			muser.setMuid(ConstantsPool.accountName);
			// The username comes from ConstantsPool.accountToken, which this task does not assign,
			// so it holds whatever was stored there earlier.
			muser.setUsername(ConstantsPool.accountToken);
			p.put("loginuser", muser);
			
			
			if (((AuthResult) result).getIsNew().equals("1")) {

				// 微博
				BindOldAccountFragment.setModeSecond();

				activity.startActivity(new Intent(activity,SelectRegisterWayActivity.class));

			}
		}

		// Checked in this order so that an ApiException shows its detail text and a
		// FileNotFoundException shows the expired-login text. Only other exceptions fall through
		// to the generic network message.
		if (result instanceof ApiException) {
			CommonToast
					.createToast(activity, ((ApiException) result).getDetail())
					.showShort();
		} else if (result instanceof FileNotFoundException) {
			CommonToast.createToast(activity, "微博登录账户过期，请重新登录").showShort();
		} else if (result instanceof Exception) {
			CommonToast.createToast(activity,
					"网络异常:" + ((Exception) result).getMessage()).showShort();
		}

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showProgressDialog("获取中...");
	}

}
