/*
 * Form for binding through a new account. onCreateView inflates the layout, finds the account,
 * phone, password and confirm fields, and gives the submit button a BindNewAccountClickListener.
 * validateAndRegister hides the keyboard, clears old errors and checks the fields. Only when every
 * check passes does it start BindNewAccountTask with the trimmed account, password and phone.
 */
package com.jaltanex.qd.ui.security;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.util.RedSpanUtils;

import net.tsz.afinal.core.AsyncTask;

public class BindNewAccountFragment extends BaseFragment {

	Button submitButton;
	EditText phoneInput;
	EditText accountInput;
	EditText passwordInput;
	EditText confirmPasswordInput;

	/**
	 * Null values are allowed; BindActivity passes null for both, and onCreate reads them back out
	 * of the arguments.
	 */
	public static BindNewAccountFragment newInstance(String param1, String param2) {
		BindNewAccountFragment fragment = new BindNewAccountFragment();
		Bundle args = new Bundle();
		args.putString("param1", param1);
		args.putString("param2", param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString("param1");
			mParam2 = getArguments().getString("param2");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View basesView = inflater.inflate(R.layout.fragment_bind_new_account,
				container, false);
		accountInput = (EditText) basesView.findViewById(R.id.et_username);
		phoneInput = (EditText) basesView.findViewById(R.id.et_phone);
		submitButton = (Button) basesView.findViewById(R.id.bt_login);
		passwordInput = (EditText) basesView.findViewById(R.id.et_password);
		confirmPasswordInput = (EditText) basesView
				.findViewById(R.id.et_confirmpassword);
		submitButton.setOnClickListener(new BindNewAccountClickListener(this));
		return basesView;
	}

	final void validateAndRegister() {

		InputMethodManager imm = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0);// 隐藏软键盘

		boolean legalValues = true;

		// Errors from the previous attempt are cleared first, so a field that has since been fixed
		// loses its old message.
		phoneInput.setError(null);

		accountInput.setError(null);
		passwordInput.setError(null);
		confirmPasswordInput.setError(null);

		// Each check runs even after an earlier one fails, so all bad fields show their errors
		// together.
		if (TextUtils.isEmpty(accountInput.getText().toString())) {
			accountInput.setError(RedSpanUtils.makeRedSpan("帐号不可为空"));
			Logger.debug("runnreg", "帐号不可为空");
			legalValues = false;
		}
		// The untrimmed length must be 6 to 25 inclusive: 6 and 25 pass, 5 and 26 fail. The task
		// later receives trimmed text.
		if (passwordInput.getText().length() < 6
				|| passwordInput.getText().length() > 25) {
			legalValues = false;
			passwordInput.setError(RedSpanUtils.makeRedSpan("密码长度必须在6~25位"));
			Logger.debug("runnreg", "密码长度必须在6~25位");
		}
		if (TextUtils.isEmpty(confirmPasswordInput.getText().toString())) {
			legalValues = false;
			confirmPasswordInput.setError(RedSpanUtils.makeRedSpan("请确认密码"));
			Logger.debug("runnreg", "请确认密码");
		}
		// When confirm is empty but the password is not, this check also fails and its message
		// replaces the "please confirm" error set just above.
		if (!confirmPasswordInput.getText().toString()
				.equals(passwordInput.getText().toString())) {
			legalValues = false;
			confirmPasswordInput
					.setError(RedSpanUtils.makeRedSpan("两次输入密码不一致"));
			Logger.debug("runnreg", "两次输入密码不一致");

		}

		Logger.debug("runnreg", "legalValues=" + legalValues);

		// The task is built on every call but executed only while legalValues is still true.
		AsyncTask<String, Integer, Object> bindtask = new BindNewAccountTask(
				this);

		if (legalValues) {
			Logger.debug("runnreg", "reg req");

			// Arguments go in the order account, password, phone, each trimmed; none of the checks
			// above look at the phone field.
			bindtask.execute(accountInput.getText().toString().trim(),passwordInput
					.getText().toString().trim(),phoneInput.getText().toString().trim());
		}

	}

	private String mParam1;
	private String mParam2;

}
