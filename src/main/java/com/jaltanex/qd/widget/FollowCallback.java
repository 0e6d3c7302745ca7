/*
 * Follow-action callback for a web view: on success it shows a dialog toast and loads the stored
 * url with a fixed suffix appended; on error it shows the message.
 */
package com.jaltanex.qd.widget;

import android.webkit.WebView;

import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.util.DialogToast;
import com.jaltanex.qd.util.ShareCallback;

class FollowCallback implements ShareCallback {
	final CustomWebViewClient webViewClient;
	final WebView webView;
	final String url;
	FollowCallback(CustomWebViewClient webViewClient,WebView webView,String url){
		this.webViewClient=webViewClient;
		this.webView=webView;
		this.url=url;
		
	}
	@Override
	public void onSuccess() {
		DialogToast.createDialogToast(webViewClient.context, "关注成功！", 0).show();
		
			webView.loadUrl(url+"guanzhuxl");
		
	}

	@Override
	public void onError(int statses, String error_message) {
		// The status code is ignored; only the message text reaches the user, as a short toast.
		CommonToast.createToast(webViewClient.context, error_message).showShort();
	}
}
