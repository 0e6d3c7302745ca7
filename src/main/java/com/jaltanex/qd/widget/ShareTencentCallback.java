/*
 * Share callback that on success loads the stored url with a fixed suffix appended into the web
 * view, and on error shows the message as an AppMsg on the UI thread.
 */
package com.jaltanex.qd.widget;

import android.webkit.WebView;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.util.ShareCallback;

class ShareTencentCallback implements ShareCallback {
	final CustomWebViewClient webViewClient;
	final WebView webView;
	final String url;
	ShareTencentCallback(CustomWebViewClient webViewClient,WebView webView,String url){
		this.webViewClient=webViewClient;
		this.webView=webView;
		this.url=url;
		
	}
	@Override
	public void onSuccess() {
		webView.loadUrl(url+"tengxun");
	}

	@Override
	public void onError(int statses, final String error_message) {
		// Posting through runOnUiThread lets onError be called from a background thread;
		// error_message is final so the runnable can capture it.
		webViewClient.context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AppMsg.makeText(webViewClient.context,error_message, AppMsg.STYLE_CONFIRM).show();
			}
		});
	}
		
	}
