/*
 * Shows the fragment's popup with its right edge at the clicked view's left edge and its top one
 * view height above that view's top.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.view.Gravity;
import android.view.View;

final class SightSeeingPopupListener implements View.OnClickListener {

	final SightSeeingFragment fragment;
	private final View anchor;

	SightSeeingPopupListener(SightSeeingFragment fragment, View anchor) {
		this.fragment = fragment;
		this.anchor = anchor;
	}

	@Override
	public void onClick(View v) {

		final int[] location = new int[2];
		v.getLocationOnScreen(location);
		// The anchor given at construction supplies only the window, while the coordinates come
		// from the clicked view: a view at (400, 600) of height 50 with a 250-wide popup gives
		// (150, 550).
		fragment.popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
				location[0] - fragment.popupWindow.getWidth(), location[1]
						- v.getHeight());

	}
}
