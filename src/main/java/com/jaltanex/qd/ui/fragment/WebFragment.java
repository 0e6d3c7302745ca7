/*
 * Embedded browser page: the entry URL comes from the arguments, the current account name is
 * appended to it, and the WebView is configured and loaded in onActivityCreated. Back, forward and
 * refresh buttons drive the WebView's history; cookie syncing is started on create, flushed on
 * resume and stopped on stop; activity results go to the share helper's login button.
 */
package com.jaltanex.qd.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import com.jaltanex.resources.R;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.jaltanex.qd.util.ShareHelper;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class WebFragment extends BaseFragment implements OnClickListener {
	private WebView webView;
	Activity activity;
	private String entryUrl;
	private String currentUrl;
	/**
	 * These four buttons are filled by FinalActivity.initInjectedView in onCreateView, so they are
	 * usable from onActivityCreated on.
	 */
	@ViewInject(id = R.id.bt_refresh)
	Button refreshButton;
	@ViewInject(id = R.id.bt_backward)
	Button backButton;
	@ViewInject(id = R.id.bt_forward)
	Button forwardButton;
	@ViewInject(id = R.id.bt_share)
	Button shareButton;
	public ProgressBar progressBar;

	private CookieManager cookieManager;

	public static WebFragment newInstance(String entryUrl) {
		WebFragment fragment = new WebFragment();

		Bundle args = new Bundle();
		args.putString("entry", entryUrl);
		fragment.setArguments(args);

		return fragment;
	}

	public WebFragment() {
	}

	/**
	 * Plain concatenation, e.g. an entry ending in uid= and account abc give uid=abc; a null
	 * account name appends the text null.
	 */
	private void buildUrl() {
		currentUrl = this.entryUrl + ConstantsPool.accountName;
	}

    @SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		backButton.setOnClickListener(this);
		forwardButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);

		// Looked up here because getView returns the view only after onCreateView.
		webView = (WebView) getView().findViewById(R.id.web);
		progressBar = (ProgressBar) getView().findViewById(R.id.pb);
		WebSettings webSettings = webView.getSettings();
		webSettings.setAllowFileAccess(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setUseWideViewPort(true);
		// Every load skips the cache and goes to the network.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		// The JavaScript bridge named redirect is added only on API 17 and later, where pages can
		// call only methods marked with @JavascriptInterface.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			webView.addJavascriptInterface(new WebFragmentHelper(this), "redirect");
		}
		webView.setWebChromeClient(new WebFragmentChromeClient(this));
		webView.setWebViewClient(new WebFragmentViewClient(this, getActivity()));
		// This replaces the chrome client set two lines above, so only WebFragmentProgressClient
		// stays active.
		webView.setWebChromeClient(new WebFragmentProgressClient(this));
		// Rebuilt just before loading so the URL carries the current account name.
		buildUrl();
		webView.loadUrl(this.currentUrl);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			if (ShareHelper.getLoginButton() != null) {
				ShareHelper.getLoginButton().onActivityResult(requestCode, resultCode, data);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override 
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_backward:
			if (webView.canGoBack()) {
				webView.goBack();
			}
			break;
		case R.id.bt_forward:
			if(webView.canGoForward()){
				webView.goForward();
			}
			
			break;
		case R.id.bt_refresh:
			webView.reload();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Also stores the activity in the field; the sync manager must exist before getInstance is
		// used in onResume and onStop.
		CookieSyncManager.createInstance(this.activity = getActivity());
		CookieSyncManager.getInstance().startSync();

		if (getArguments() != null) {
			this.entryUrl = getArguments().getString("entry");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_web, container, false);
        FinalActivity.initInjectedView(this, rootView);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();

		CookieSyncManager.getInstance().sync();
		cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Refreshes currentUrl on every start but does not reload the page.
		buildUrl();
	}

	@Override
	public void onStop() {
		super.onStop();
		CookieSyncManager.getInstance().stopSync();
	}
}
