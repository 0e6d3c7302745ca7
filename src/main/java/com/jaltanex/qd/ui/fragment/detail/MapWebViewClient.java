/*
 * WebView client for the map fragment. On each page start it makes the progress bar VISIBLE (0),
 * makes the detail activity's right action-bar button clickable and refreshes the note menu from
 * that activity's business note. It casts the fragment's interceptor to DetailActivity; a failed
 * cast or any other exception is printed, and the remaining steps are skipped.
 */
package com.jaltanex.qd.ui.fragment.detail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.jaltanex.qd.launch.FavoriteMenu;
import com.jaltanex.qd.ui.DetailActivity;
import com.jaltanex.qd.widget.CustomWebViewClient;

class MapWebViewClient extends CustomWebViewClient
{

	MapWebViewClient(Fragment4Map fragment4map, Activity activity) {
		super(activity);
		fragment = fragment4map;
	}

	@Override
	public void onPageFinished(WebView webview, String s) {
		super.onPageFinished(webview, s);
	}

	@Override
	public void onPageStarted(WebView webview, String s, Bitmap bitmap) {
		super.onPageStarted(webview, s, bitmap);
		try {
			fragment.progressBar.setVisibility(0);
			((DetailActivity) fragment.getInterceptor()).actionBar.right_button
					.setClickable(true);
			FavoriteMenu.showNoteMenu(fragment,
					((DetailActivity) fragment.getInterceptor())
							.getBusinessNote());
			FragmentActivity activity = fragment.getActivity();
			if (activity instanceof DetailActivity) {
				boolean active = ((DetailActivity) activity).isActive;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	final Fragment4Map fragment;
}
