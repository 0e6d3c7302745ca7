/*
 * Shows a project's contact page in a WebView, using the URL passed as param1. The WebView has
 * JavaScript and file access enabled and its cache turned off. ProjectChromeClient drives the
 * progress bar, and ProjectWebViewClient updates the detail activity's menu as pages load. When no
 * account name is set, onActivityCreated puts a login prompt over the page, whose buttons go to
 * LoginRedirectListener and ProjectIntroCancelDialogListener. The activity saved in onAttach is
 * used by that prompt and by ProjectWebViewClient. Loading stops in onStop.
 */
package com.jaltanex.qd.ui.fragment.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.baidu.mobstat.StatService;
import com.jaltanex.resources.R;
import com.jaltanex.qd.launch.ToastHelper;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.base.BaseFragment;

public class Fragment2ProjectIntro extends BaseFragment {

	/**
	 * Set from param1 in onCreate and loaded by onCreateView, which the lifecycle calls after
	 * onCreate.
	 */
	String url;

	/**
	 * Use this factory method to create a new instance of this fragment using
	 * the provided parameters.
	 * 
	 * @param param1
	 *            Parameter 1.
	 * @param param2
	 *            Parameter 2.
	 * @return A new instance of fragment Fragment2ProjectIntro.
	 */
	public static Fragment2ProjectIntro newInstance(String param1, String param2) {
		Fragment2ProjectIntro fragment = new Fragment2ProjectIntro();
		Bundle args = new Bundle();
		args.putString("param1", param1);
		args.putString("param2", param2);
		fragment.setArguments(args);
		return fragment;
	}

	public Fragment2ProjectIntro() {
		// Required empty public constructor
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// isEmpty treats both a null and an empty account name as logged out.
		if (TextUtils.isEmpty(ConstantsPool.accountName)) {
			// Uses the activity field from onAttach, which the lifecycle calls before
			// onActivityCreated.
			new AlertDialog.Builder(activity)
					.setMessage(R.string.tip_to_tell_user_to_login)
					.setPositiveButton("登录", new LoginRedirectListener(Fragment2ProjectIntro.this))
					.setNegativeButton("取消",
							new ProjectIntroCancelDialogListener(Fragment2ProjectIntro.this)).show();

		}
	}

	/**
	 * Read by ProjectWebViewClient to check whether the host is a DetailActivity.
	 */
	Activity activity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			url = getArguments().getString("param1");
			getArguments().getString("param2");
		}
		ToastHelper.showToast(getActivity(),
				"check_contacts");
	}

	private WebView webView;
	private WebSettings webSettings;
	/**
	 * Public so that ProjectChromeClient and ProjectWebViewClient can update and show or hide it.
	 */
	public ProgressBar progressBar;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		View _v = inflater.inflate(
				R.layout.fragment_fragment2_project_intro, container, false);

		progressBar = (ProgressBar) _v.findViewById(R.id.pb);
		webView = (WebView) _v.findViewById(R.id.wv_contacts);

		webSettings = webView.getSettings();
		webSettings.setAllowFileAccess(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(false);// 设置是否显示缩放按钮
		webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
		// LOAD_NO_CACHE fetches the page from the network every time instead of using cached
		// copies.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setWebChromeClient(new ProjectChromeClient(
				Fragment2ProjectIntro.this));
		// The interceptor is passed as the Activity that CustomWebViewClient is built with.
		webView.setWebViewClient(new ProjectWebViewClient(
				Fragment2ProjectIntro.this, getInterceptor()));

		webView.loadUrl(url);
		new IntroFetchTask(Fragment2ProjectIntro.this);
		return _v;
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(getActivity());
	}

	@Override
	public void onStop() {
		super.onStop();
		// Stops any page load still in progress when the fragment leaves the screen; this assumes
		// onCreateView has set webView.
		webView.stopLoading();
	}

}
