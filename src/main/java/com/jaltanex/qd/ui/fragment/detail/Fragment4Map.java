/*
 * Shows an item's location as a web page. onCreate takes the map id from param1, and onCreateView
 * inflates the layout and binds the WebView and progress bar. onActivityCreated, which the
 * lifecycle calls after onCreateView, configures the WebView with JavaScript on and caching off,
 * attaches MapChromeClient and MapWebViewClient, and loads the map page for that id. Loading stops
 * in onStop.
 */
package com.jaltanex.qd.ui.fragment.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseFragment;

public class Fragment4Map extends BaseFragment {

	WebView webView;
	public ProgressBar progressBar;

	private String mapId;

	public static Fragment4Map newInstance(String param1) {
		Fragment4Map fragment = new Fragment4Map();
		Bundle args = new Bundle();
		args.putString("param1", param1);
		fragment.setArguments(args);
		return fragment;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Logs the id at error level on every activity creation, including recreations.
		Log.e("map", "加载地图：" + mapId);
		WebSettings webSettings = webView.getSettings();
		webSettings.setAllowFileAccess(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(false);// 设置是否显示缩放按钮
		webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setWebChromeClient(new MapChromeClient(
				Fragment4Map.this));
		webView.setWebViewClient(new MapWebViewClient(Fragment4Map.this,
				getInterceptor()));

		// The id is appended without encoding: mapId "123" gives "...?pid=123", and a null id
		// gives "pid=null" by string concatenation.
		webView.loadUrl("http://app.mapsite.example/mobiledingweione.aspx?pid=" + mapId);
	}

	public Fragment4Map() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mapId = getArguments().getString("param1");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View _v = inflater.inflate(R.layout.fragment_note, container, false);
		webView = (WebView) _v.findViewById(R.id.showmap);
		progressBar = (ProgressBar) _v.findViewById(R.id.pb);
		return _v;
	}

	@Override
	public void onStop() {
		super.onStop();
		// Stops the map page load when the fragment stops; this relies on onCreateView having
		// bound webView.
		webView.stopLoading();
	}
}
