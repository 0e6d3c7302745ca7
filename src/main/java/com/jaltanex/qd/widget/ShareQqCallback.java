/*
 * Share callback that on success loads the stored url with a fixed suffix appended into the web
 * view, and on error shows the message as a confirm-style AppMsg.
 */
package com.jaltanex.qd.widget;

import android.webkit.WebView;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.util.ShareCallback;

class ShareQqCallback implements ShareCallback {
	final CustomWebViewClient webViewClient;
	final WebView webView;
	final String url;
	ShareQqCallback(CustomWebViewClient webViewClient,WebView webView,String url){
		this.webViewClient=webViewClient;
		this.webView=webView;
		this.url=url;
		
	}
	@Override
	public void onSuccess() {
		webView.loadUrl(url+"QQ");
	}

	@Override
	public void onError(int statses, String error_message) {
		// The status code is ignored, and the message is shown on whatever thread calls onError,
		// with no hop to the UI thread.
		AppMsg.makeText(webViewClient.context,error_message, AppMsg.STYLE_CONFIRM).show();
	}
		
	}
