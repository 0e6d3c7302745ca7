/*
 * Hosts a WebView with JavaScript enabled and loads the page the intent names: the "url" extra, or
 * else the intent's data link with its scheme swapped to http. onCreate sets up the title bar, the
 * back and forward buttons and the WebView clients before the load. onResume loads a pending
 * share-result address once. The WebView sits in a static field that onCreate and onResume both
 * rebind to this screen's view.
 */
package com.jaltanex.qd.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 网页界面：打开 extra "url"，标题取 extra "title"（网页标题到达后替换）
 */
public class WebActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 微信分享发出后要回报的网页地址，回到本界面时载入一次
	 */
	public static String shareResultUrl;
	/**
	 * Static, so it points at whichever WebActivity last ran onCreate or onResume.
	 */
	static WebView webView;

	Activity activity = this;
	CustomActionBarHelper titleBar;
	@ViewInject(id = R.id.pb)
	ProgressBar progressBar;
	@ViewInject(id = R.id.bt_backward)
	Button backButton;
	@ViewInject(id = R.id.bt_forward)
	Button forwardButton;
	@ViewInject(id = R.id.bt_share)
	Button shareButton;
	@ViewInject(id = R.id.bt_file_share)
	Button fileShareButton;

	public Activity getActivity() {
		return activity;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		webView = (WebView) findViewById(R.id.web);

		titleBar = new CustomActionBarHelper(activity);
		if (getIntent().hasExtra("title")) {
			titleBar.setTitle(getIntent().getStringExtra("title"));
		}
		titleBar.setLeftAsBackMode(new WebCloseListener(this));
		String url = getIntent().getStringExtra("url");
		// 协议链接以 sixdu:// 打开本页，对应同一地址的网页
		if (url == null && getIntent().getData() != null) {
			// Only the scheme changes; host, path and query are kept.
			url = getIntent().getData().buildUpon().scheme("http").build().toString();
		}
		// 查看个人信息时，右上角进入完善个人信息
		if (url != null && url.contains("ckgrxx.aspx")) {
			titleBar.setRightAsEdit(new WebPersonalClickListener(this));
		} else {
			titleBar.setRightNoEvent();
		}
		// Back and forward are wired here; onClick routes them by view id to the WebView's
		// history.
		backButton.setOnClickListener(this);
		forwardButton.setOnClickListener(this);

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setUseWideViewPort(true);
		webView.setWebViewClient(new ShareUrlWebViewClient(this, activity));
		webView.setWebChromeClient(new WebChromeClientImpl(this));
		webView.loadUrl(url);
	}

	@Override
	protected void onResume() {
		super.onResume();
		webView = (WebView) findViewById(R.id.web);
		// Cleared right after loading, so each stored address loads only once.
		if (shareResultUrl != null) {
			webView.loadUrl(shareResultUrl);
			shareResultUrl = null;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_backward:
			webView.goBack();
			break;
		case R.id.bt_forward:
			webView.goForward();
			break;
		default:
			break;
		}
	}
}
