/*
 * Logs in with QQ in the background. onPreExecute shows a progress dialog, doInBackground fetches
 * the QQ nickname and confirms the login with the server, and onPostExecute hides the dialog and
 * acts on the result. Errors are returned as the result instead of thrown, so the UI thread can
 * show them. A successful AuthResult sets the global account name, refreshes the main screen,
 * saves the account to "login_data", and sends new users to choose a registration way.
 */
package com.jaltanex.qd.launch;

import android.content.Intent;

import com.devspark.appmsg.AppMsg;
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
import com.jaltanex.qd.util.PreferenceStore;
import com.jaltanex.qd.qqshare.QQShareHelper;

import net.tsz.afinal.core.AsyncTask;

import org.json.JSONObject;

/**
 * QQ异步登录任务
 *
 */
public class QqLoginTask extends AsyncTask<String, Integer, Object> {

	private CommonActivityInterceptor activity;

	private String openId;
	String token;
	private String secret;
	private String nickname;

	public QqLoginTask(CommonActivityInterceptor activity, String openId,
			String token, String secret) {
		super();

		this.activity = activity;
		this.openId = openId;
		this.token = token;
		this.secret = secret;
	}

	protected Object login(String... params) {

		try {

			// 获取QQ昵称
			QQShareHelper.getInstance(activity);

			// QQShareHelper.getInstance is called first, before appId is read for the user-info
			// request.
			String ui = UserApi.getQqUserInfo(QQShareHelper.appId, openId,
					secret);

			JSONObject json = new JSONObject(ui);
			// The nickname is set only when the reply's "ret" is 0. Otherwise it stays null and is
			// passed that way to confirmQqLogin.
			if (json.getInt("ret") == 0) {
				nickname = json.getString("nickname");
				// The nickname is also kept globally, and onPostExecute later saves it as the
				// stored username.
				ConstantsPool.accountToken = nickname;
			}

			Object re = UserApi.confirmQqLogin(openId, secret, nickname);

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
		return login((String[]) arg0);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);

		activity.dismissProgressDialog();

		// On success the result is an AuthResult; otherwise it is the exception caught in login.
		if (result instanceof AuthResult) {
			
			ConstantsPool.accountName=((AuthResult) result).getUid();
			
			((MainActivity)((CrApplication)activity.getApplication()).getActivity("main")).refreshAfterLogin();
			
			
			//写入本地用户账户
			PreferenceStore<MuidUser> p=new PreferenceStore<MuidUser>(activity,"login_data");
			MuidUser muser=new MuidUser();
			muser.setMuid(ConstantsPool.accountName);
			muser.setUsername(ConstantsPool.accountToken);
			p.put("loginuser", muser);
			
			
			// A getIsNew value of "1" marks a new account. The bind screen is switched to its
			// first mode before the registration choice opens.
			if (((AuthResult) result).getIsNew().equals("1")) {
				// 是否有旧账号

				// 现在是QQ
				BindOldAccountFragment.setModeFirst();

				activity.startActivity(new Intent(activity,SelectRegisterWayActivity.class));

			}
		}

		// ApiException is tested first so its detail text is shown. Any other exception gets the
		// generic network message.
		if (result instanceof ApiException) {
			AppMsg.makeText(activity, ((ApiException) result).getDetail(),
					AppMsg.STYLE_CONFIRM).show();
		} else if (result instanceof Exception) {
			AppMsg.makeText(activity,
					"网络异常:" + ((Exception) result).getMessage(),
					AppMsg.STYLE_CONFIRM).show();
		}

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showProgressDialog("获取中...");
	}
}
