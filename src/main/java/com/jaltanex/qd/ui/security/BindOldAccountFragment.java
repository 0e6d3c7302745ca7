/*
 * Form for binding an existing account. onActivityCreated finds the account, password and
 * share-checkbox views and routes the login button to onClick, which calls btnFunction.
 * btnFunction hides the keyboard and requires a non-empty account and a 6-to-25-character
 * password. On success it may first post a share message chosen by the static mode, then it starts
 * BindOldAccountTask with the untrimmed account, the password and ConstantsPool.accountName. mode
 * is static, so every instance of this fragment sees the same value.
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
import android.widget.CheckBox;
import android.widget.EditText;

import com.jaltanex.resources.R;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.jaltanex.qd.util.RedSpanUtils;
import com.jaltanex.qd.util.ShareCallback;
import com.jaltanex.qd.util.ShareHelper;

public class BindOldAccountFragment extends BaseFragment implements
		View.OnClickListener {

	Button loginButton;
	EditText accountInput;
	EditText passwordInput;
	private CheckBox shareCheckBox;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_login:
			btnFunction(v);

			break;
		}
	}

	/**
	 * Every check runs before deciding, so both fields can show errors at once; when either fails,
	 * nothing is shared and no task starts.
	 */
	public void btnFunction(View v) {
		InputMethodManager imm = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(accountInput.getWindowToken(), 0);// 隐藏软键盘
		boolean b = true;

		accountInput.setError(null);
		passwordInput.setError(null);

		if (TextUtils.isEmpty(accountInput.getText().toString())) {
			b = false;
			accountInput.setError(RedSpanUtils.makeRedSpan("帐号不可为空"));
		}

		if (passwordInput.getText().length() < 6
				|| passwordInput.getText().length() > 25) {
			b = false;
			passwordInput.setError(RedSpanUtils.makeRedSpan("密码长度必须在6~25位"));
		}

		if (b) {

			// Sharing runs before the bind task starts and does not depend on its result. With
			// mode left at its initial 0, nothing is posted.
			if (shareCheckBox.isChecked()) {
				switch (mode) {
				// 0x99 is 153, the value setModeFirst stores, so that mode posts through
				// ShareHelper.postToQzone.
				case 0x99:
					ShareHelper.postToQzone(
							getActivity(),
							"我刚注册了星图的会员，你也来看看吧，全国新建工程实时同步播报，工程概况、工程进度、地图定位、采购负责人一键掌握，找客户用星图，查看星图工程信息：http://share.example",
							false, null);
					break;

				// 0x514A is 20810, the value setModeSecond stores, so that mode goes through
				// ShareHelper.followWeiboWithToken.
				case 0x514A:
					ShareHelper.followWeiboWithToken(getActivity()
							, "", "http://share.example",
							"我刚注册了星图的会员，你也来看看吧，全国新建工程实时同步播报，工程概况、工程进度、地图定位、采购负责人一键掌握，找客户用星图，查看星图工程信息：http://share.example",
							(ShareCallback) null);
					break;

				default:
					break;
				}
			}

			new BindOldAccountTask(this, accountInput.getText().toString(),
					passwordInput.getText().toString(),
					ConstantsPool.accountName
					).execute();
		}
	}

	public static BindOldAccountFragment newInstance(String param1,
			String param2) {
		BindOldAccountFragment fragment = new BindOldAccountFragment();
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
		return inflater.inflate(R.layout.fragment_bind_old_account, container,
				false);
	}

	private String mParam1;
	private String mParam2;

	/**
	 * Keeps the last setter's value across fragment instances until the process ends or another
	 * setter runs.
	 */
	public static int mode = 0;;
	public static void setModeFirst() {
		mode = 153;
	}

	public static void setModeSecond() {
		mode = 20810;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views are found here rather than in onCreateView because getView() only returns the
		// inflated layout once onCreateView has finished.
		loginButton = (Button) getView().findViewById(R.id.bt_login);
		accountInput = (EditText) getView().findViewById(R.id.et_loginname);
		passwordInput = (EditText) getView().findViewById(R.id.et_password);
		shareCheckBox = (CheckBox) getView().findViewById(R.id.cb_share);
		loginButton.setOnClickListener(this);

	}

}
