/*
 * Chrome client for WebActivity that logs page console messages, drives the progress bar and
 * copies each page title into the title bar.
 */
package com.jaltanex.qd.ui;

import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebChromeClientImpl extends WebChromeClient {

	final WebActivity activity;

	WebChromeClientImpl(WebActivity webActivity) {
		activity = webActivity;
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		// Each console message is logged at error level together with its line number and source
		// id.
		String msg = "网页出错：" + consoleMessage.message() + "    " + consoleMessage.lineNumber() + "     " + consoleMessage.sourceId();
		Log.e("Alert", msg);
		return super.onConsoleMessage(consoleMessage);
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		activity.progressBar.setProgress(newProgress);
		// At 100 the bar is hidden; the web client's page-start handler shows it again for the
		// next load.
		if (newProgress == 100) {
			activity.progressBar.setVisibility(View.GONE);
		}
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		activity.titleBar.setTitle(title);
	}

}
