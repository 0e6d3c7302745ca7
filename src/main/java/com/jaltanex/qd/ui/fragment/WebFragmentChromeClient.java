/*
 * Chrome client for the web fragment. Its title callback only calls the default, so received
 * titles are not shown here.
 */
package com.jaltanex.qd.ui.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebFragmentChromeClient extends WebChromeClient {

    final WebFragment fragment;

    WebFragmentChromeClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
