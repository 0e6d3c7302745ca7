/*
 * Mirrors page load progress onto the web fragment's progress bar and hides the bar once progress
 * reaches 100.
 */
package com.jaltanex.qd.ui.fragment;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebFragmentProgressClient extends WebChromeClient {

    final WebFragment fragment;

    WebFragmentProgressClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        fragment.progressBar.setProgress(progress);

        // Progress below 100 only moves the bar. The view client's onPageStarted makes the bar
        // visible again for the next page.
        if (progress == 100) {
            fragment.progressBar.setVisibility(View.GONE);
        }

        super.onProgressChanged(view, progress);
    }
}
