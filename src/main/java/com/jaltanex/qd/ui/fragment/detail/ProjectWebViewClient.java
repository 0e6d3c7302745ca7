/*
 * Ties the project contact page's loading to the host's UI. When a page starts, it shows the
 * fragment's progress bar and makes the DetailActivity action bar's right button unclickable. When
 * a page finishes on a DetailActivity host, it shows the contacts menu according to the activity's
 * collect state. Exceptions in either hook are printed and do not reach the WebView.
 */
package com.jaltanex.qd.ui.fragment.detail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.jaltanex.qd.launch.FavoriteMenu;
import com.jaltanex.qd.ui.DetailActivity;
import com.jaltanex.qd.widget.CustomWebViewClient;

class ProjectWebViewClient extends CustomWebViewClient {

	final Fragment2ProjectIntro intro;

	ProjectWebViewClient(Fragment2ProjectIntro intro, Activity activity) {
		super(activity);
		this.intro = intro;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		try {
			// The instanceof test already fails for null; a host that is not a DetailActivity gets
			// no menu change.
			if (intro.activity != null
					&& intro.activity instanceof DetailActivity) {
				FavoriteMenu.showContactsMenu(intro,
						((DetailActivity) intro.activity).getCollectState());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		intro.progressBar.setVisibility(View.VISIBLE);
		super.onPageStarted(view, url, favicon);
		try {
			// The cast assumes the interceptor is a DetailActivity; any other type throws
			// ClassCastException, which the catch below prints.
			if (intro.getInterceptor() != null) {
				((DetailActivity) intro.getInterceptor()).actionBar.right_button
						.setClickable(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
