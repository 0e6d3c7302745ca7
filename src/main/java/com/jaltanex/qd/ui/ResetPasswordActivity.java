/*
 * Resets a password in two requests to the same endpoint. The code button checks the phone field
 * and sends Mcodeedit with a code generated on the device. The confirm button checks the phone
 * again and then the two passwords before it sends Retrieve with the phone, the new password and
 * the typed code. Each request shows its own progress dialog and passes it on to its own callback,
 * ResetPasswordToastCallback or ResetPasswordCallback.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.util.RedSpanUtils;
import com.jaltanex.qd.util.VerifyCodeUtil;
import com.jaltanex.qd.util.network.HttpClientHolder;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;
import net.tsz.afinal.http.AjaxParams;

/**
 * 通过手机验证码重置密码：先获取验证码，再填写验证码和两次新密码
 */
public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {

	static final String url = "http://app.service.example/usersql.php";

	@ViewInject(id = R.id.et_phone_num)
	EditText phoneEdit;
	@ViewInject(id = R.id.et_verifycode)
	EditText codeEdit;
	@ViewInject(id = R.id.et_password)
	EditText passwordEdit;
	@ViewInject(id = R.id.et_confirm_password)
	EditText confirmEdit;
	@ViewInject(id = R.id.bt_get_verify_code)
	Button getCodeButton;
	@ViewInject(id = R.id.bt_confirm_reset)
	Button confirmButton;
	CustomActionBarHelper actionBar;
	Activity context = this;

	final boolean validatePhone() {
		// Only the length is checked, so any 11 characters pass, digits or not, and spaces count.
		if (phoneEdit.getText().length() != 11) {
			phoneEdit.setError(RedSpanUtils.makeRedSpan("请输入11位手机号码"));
			return false;
		}
		return true;
	}

	final boolean validatePasswords() {
		// The comparison uses trimmed text, so "abc123 " and "abc123" match.
		boolean flag = passwordEdit.getText().toString().trim().equals(confirmEdit.getText().toString().trim());
		if (!flag)
			confirmEdit.setError(RedSpanUtils.makeRedSpan("两次输入的密码不一致"));
		// The length counts untrimmed text. This check runs even after a mismatch, so both fields
		// can be marked at once.
		if (passwordEdit.getText().toString().length() < 6) {
			flag = false;
			passwordEdit.setError(RedSpanUtils.makeRedSpan("输入密码不足6位"));
		}
		return flag;
	}

	final void sendCode() {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage("请稍等...");
		dialog.show();
		AjaxParams params = new AjaxParams();
		params.put("Method", "Mcodeedit");
		params.put("Username", phoneEdit.getText().toString().trim());
		// The code value comes from VerifyCodeUtil.generate on the device and goes out with the
		// phone number.
		params.put("Code", VerifyCodeUtil.generate());
		HttpClientHolder.getClient().get(url, params, new ResetPasswordToastCallback(this, dialog));
	}

	final void resetPassword() {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage("请稍等...");
		dialog.show();
		AjaxParams params = new AjaxParams();
		params.put("Method", "Retrieve");
		params.put("Tel", phoneEdit.getText().toString().trim());
		params.put("Password", passwordEdit.getText().toString().trim());
		params.put("Code", codeEdit.getText().toString().trim());
		HttpClientHolder.getClient().get(url, params, new ResetPasswordCallback(this, dialog));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_get_verify_code:
			// An invalid number only marks the field, and no request or dialog starts.
			if (validatePhone())
				sendCode();
			break;
		case R.id.bt_confirm_reset:
			// Short-circuit: when the phone is invalid, the password fields are neither checked
			// nor marked.
			if (validatePhone() && validatePasswords())
				resetPassword();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_password);
		actionBar = new CustomActionBarHelper(context);
		actionBar.setTitle("重置密码");
		actionBar.setLeftAsBackMode(null);

		getCodeButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

}
