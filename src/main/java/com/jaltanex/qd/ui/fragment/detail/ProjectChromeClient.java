/*
 * Reflects the WebView's load progress, from 0 to 100, in the project fragment's progress bar and
 * hides the bar once a page reaches 100.
 */
package com.jaltanex.qd.ui.fragment.detail;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProjectChromeClient extends WebChromeClient {

	final Fragment2ProjectIntro intro;

	ProjectChromeClient(Fragment2ProjectIntro fragment2ProjectIntro) {
		this.intro = fragment2ProjectIntro;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		intro.progressBar.setProgress(newProgress);
		// Only the exact value 100 hides the bar; ProjectWebViewClient shows it again when the
		// next page starts.
		if (newProgress == 100) {
			intro.progressBar.setVisibility(View.GONE);
		}
		super.onProgressChanged(view, newProgress);
	}
}
