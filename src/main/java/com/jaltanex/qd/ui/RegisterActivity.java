/*
 * onCreate sets the layout and action bar, then wires the confirm, clear and alternative-login
 * buttons. Confirm runs register, which checks both fields and marks every failing one at once.
 * Only when both pass does it show a progress dialog and send a NewRegister GET request. The
 * dialog is handed to RegisterCallback together with the activity, and nothing in this class
 * dismisses it.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jaltanex.resources.R;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.util.RedSpanUtils;
import com.jaltanex.qd.util.network.HttpClientHolder;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;
import net.tsz.afinal.http.AjaxParams;

/**
 * 手动注册：用户名和密码，注册成功后由 RegisterCallback 保存登录用户并打开 AfterRegisteringActivity
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(id = R.id.et_username)
	EditText usernameEdit;
	@ViewInject(id = R.id.et_password)
	EditText inputEdit;
	@ViewInject(id = R.id.clear)
	Button clearButton;
	@ViewInject(id = R.id.confirm)
	Button confirmButton;
	@ViewInject(id = R.id.bt_another_login)
	Button anotherLoginButton;
	CustomActionBarHelper actionBar;
	/**
	 * Aliases this for the dialog and action bar constructors.
	 */
	Activity context = this;

	/**
	 * Same rules as the login form: a name, and a password of 6 to 25 characters.
	 */
	final void register() {
		// Both checks run even when the first one fails, so both fields can show an error
		// together.
		boolean flag = true;
		if (TextUtils.isEmpty(usernameEdit.getText().toString().trim())) {
			usernameEdit.setError(RedSpanUtils.makeRedSpan("用户名不可为空"));
			flag = false;
		}
		// Length counts the raw text, spaces included: 6 and 25 characters pass, while 5 and 26
		// fail.
		if (inputEdit.getText().length() < 6 || inputEdit.getText().length() > 25) {
			inputEdit.setError(RedSpanUtils.makeRedSpan("密码长度必须至少6位"));
			flag = false;
		}
		if (flag) {
			ProgressDialog dialog = new ProgressDialog(context);
			dialog.setMessage("注册中...");
			dialog.show();
			AjaxParams params = new AjaxParams();
			params.put("Method", "NewRegister");
			params.put("Muname", usernameEdit.getText().toString().trim());
			// The username is trimmed but the password is sent exactly as typed, matching the
			// untrimmed length check.
			params.put("password", inputEdit.getText().toString());
			HttpClientHolder.getClient().get(UserApi.userApiUrl, params,
					new RegisterCallback(this, dialog));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm:
			register();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		actionBar = new CustomActionBarHelper(context);
		actionBar.setTitle("注册");
		actionBar.setLeftAsBackMode(null);

		confirmButton.setOnClickListener(this);
		clearButton.setOnClickListener(new ClearTextListener(this));
		anotherLoginButton.setOnClickListener(new AnotherLoginClickListener(this));
	}

}
