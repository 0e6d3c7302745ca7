/*
 * Login screen with three sign-in routes: account and password sent as a request to the user
 * service, QQ through the Tencent SDK, and Weibo through the SDK's login button or a token already
 * stored on the device. onCreateView binds the views, builds the Weibo auth info and the Tencent
 * instance, and registers this fragment as click listener, so every route starts in onClick, which
 * dispatches on the view id. Outcomes are handled elsewhere: ForceLoginCallBack for the password
 * request, qqUiListener and weiboAuthListener for the SDK flows, and WeiboLoginTask for a stored
 * token.
 */
package com.jaltanex.qd.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.mobstat.StatService;
import com.jaltanex.resources.R;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.launch.WeiboLoginTask;
import com.jaltanex.qd.ui.QuickRegisterActivity;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.jaltanex.qd.ui.security.ResetPasswordBySecureActivity;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.util.RedSpanUtils;
import com.jaltanex.qd.util.network.HttpClientHolder;
import com.jaltanex.qd.qqshare.QQShareHelper;
import com.sina.weibo.sdk.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.widget.LoginoutButton;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import net.tsz.afinal.http.AjaxParams;

public class ForceLoginFragment extends BaseFragment implements OnClickListener {

	int layoutId = R.layout.fragment_login;
	EditText accountInput;
	EditText passwordInput;
	Button loginButton;
	Button quickRegButton;
	Button resetPwdButton;
	Button qqLoginButton;
	Button clearButton;
	public LoginoutButton weiboLoginButton;

	/**
	 * Stays null until onCreateView; the QQ branch of onClick catches any exception from using it
	 * and shows a toast instead.
	 */
	Tencent tencent = null;
	IUiListener qqUiListener = new QqLoginListener(this);
	WeiboAuthListener weiboAuthListener = new WeiboLoginListener(this);
	private AuthInfo weiboAuthInfo;

	/**
	 * Errors from an earlier attempt are cleared first, so only the current problems show, and the
	 * request is sent only when both fields pass.
	 */
	public void btnFunction(View v) {
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(accountInput.getWindowToken(), 0);
		accountInput.setError(null);
		passwordInput.setError(null);
		// Collects the result of both checks so each failing field gets its error in the same
		// pass, instead of stopping at the first one.
		boolean flag = true;
		if (TextUtils.isEmpty(accountInput.getText().toString())) {
			accountInput.setError(RedSpanUtils.makeRedSpan("帐号不可为空"));
			flag = false;
		}
		// Accepts 6 to 25 characters inclusive; a 5-character or a 26-character password both set
		// the error.
		if (passwordInput.getText().length() < 6 || passwordInput.getText().length() > 25) {
            passwordInput.setError(RedSpanUtils.makeRedSpan("密码长度必须至少6位"));
			flag = false;
		}
		if (flag) {
			try {
				// The dialog is handed to ForceLoginCallBack together with this fragment; nothing
				// in this method dismisses it.
				final ProgressDialog progress = new ProgressDialog(getActivity());
				progress.setMessage("请稍等...");
				progress.show();
				AjaxParams ajaxParams = new AjaxParams();
				ajaxParams.put("Username", accountInput.getText().toString());
				ajaxParams.put("Password", passwordInput.getText().toString());
				ajaxParams.put("Method", "login");
				// the password is masked so it never reaches the log
				Logger.error("Login", "http://app.service.example/usersql.php?Method=login" + "&Username=" + accountInput.getText().toString() + "&Password=******");
				HttpClientHolder.getClient().get("http://app.service.example/usersql.php", ajaxParams, new ForceLoginCallBack(this, progress));
			} catch (Exception e) {
				// Failures while starting the request are only printed; the user sees no message.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Forwards every result to the Weibo button so the SDK can finish its auth flow; any exception
	 * from that call is swallowed.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        try {
            weiboLoginButton.onActivityResult(requestCode, resultCode, data);
        } catch (Exception ex) {
        }
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_login:
			btnFunction(v);
			break;
		case R.id.bt_quick_reg:
			// Request code 300; the result arrives in onActivityResult, which here only forwards
			// it to the Weibo button.
			startActivityForResult(new Intent(getInterceptor(), QuickRegisterActivity.class), 300);
			break;
		case R.id.bt_reset_pwd:
			Intent intent = new Intent(getInterceptor(), ResetPasswordBySecureActivity.class);
			startActivity(intent);
			break;
		case R.id.clear:
			passwordInput.setText("");
			break;
		case R.id.bt_qq_login:
			getInterceptor().showProgressDialog("获取中...");
			UserApi.setQqLoginType();
			try {
				// The dialog shown above is dismissed before tencent.login, so it only spans the
				// login-type switch; the SDK reports back through qqUiListener.
				getInterceptor().dismissProgressDialog();
				tencent.login(getActivity(), "get_user_info,get_info,add_t", qqUiListener);
			} catch (Exception e) {
				getInterceptor().dismissProgressDialog();
				CommonToast.createToast(getActivity(), "QQ登录暂时不可用，请尝试重启应用").showLong();
				e.printStackTrace();
			}

			break;
		case R.id.bt_login_weibo:
			getInterceptor().showProgressDialog("获取中...");
			UserApi.setWeiboLoginType();
		// Only a stored, still-valid token starts WeiboLoginTask here, with the expiry time passed
		// as its decimal string; in every other case this branch does nothing more and falls
		// through to default, which just breaks.
		if (AccessTokenKeeper.hasAccessStore(getActivity())) {
			Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(getActivity());
			if (accessToken.isSessionValid()) {
				WeiboLoginTask weiboLoginTask = new WeiboLoginTask(getInterceptor(), accessToken.getUid(), String.valueOf(accessToken.getExpiresTime()), accessToken.getToken());
				weiboLoginTask.execute();
				}
			}
		default:
			break;
		}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = null;
		// Must exist before setWeiboAuthInfo below, which receives it along with
		// weiboAuthListener.
		weiboAuthInfo = new AuthInfo(getActivity(), "YOUR_WEIBO_APP_KEY", "http://app.service.example/",
				"all");
		view = inflater.inflate(layoutId, null);
		loginButton = (Button) view.findViewById(R.id.bt_login);
		quickRegButton = (Button) view.findViewById(R.id.bt_quick_reg);
		resetPwdButton = (Button) view.findViewById(R.id.bt_reset_pwd);
		accountInput = (EditText) view.findViewById(R.id.et_loginname);
		passwordInput = (EditText) view.findViewById(R.id.et_password);
		qqLoginButton = (Button) view.findViewById(R.id.bt_qq_login);
		clearButton = (Button) view.findViewById(R.id.clear);
		weiboLoginButton = (LoginoutButton) view.findViewById(R.id.bt_login_weibo);

		loginButton.setOnClickListener(this);
		quickRegButton.setOnClickListener(this);

		// The reset button is the only view checked for null, so the layout may leave it out;
		// every other id must be present.
		if (resetPwdButton != null) {
			resetPwdButton.setOnClickListener(this);
		}
		passwordInput.setOnFocusChangeListener(new ForceLoginFocusListener(this));
		clearButton.setOnClickListener(this);
		qqLoginButton.setOnClickListener(this);
		// initialize weibo login fields
		weiboLoginButton.setWeiboAuthInfo(weiboAuthInfo, weiboAuthListener);
		// Makes Weibo taps reach onClick as well, running its bt_login_weibo branch.
		weiboLoginButton.setExternalOnClickListener(this);
		// initialize QQ login fields
		System.out.println("Obtain AppID = " + QQShareHelper.appId);
		tencent = Tencent.createInstance(QQShareHelper.appId, getActivity());
		Logger.error("tencent", "tencent is null?" + (tencent == null));
		Logger.error("tencent", "iUiListener is null?" + (qqUiListener == null));
		Logger.error("tencent", "getActivity() is null?" + (getActivity() == null));

		// Hands any stored Weibo token to the button each time the view is built.
		if (AccessTokenKeeper.hasAccessStore(getActivity())) {
			Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(getActivity());
			weiboLoginButton.setAccessToken(accessToken);
		}
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Page end and start are both reported under the class's simple name, so the two calls
		// pair up.
		StatService.onPageEnd(getActivity(), this.getClass().getSimpleName());
	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onPageStart(getActivity(), this.getClass().getSimpleName());
	}

}
