/*
 * Shows the activity's popup so that its right edge lines up with the clicked view's left edge and
 * its top sits one view height above that view's top.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.view.Gravity;
import android.view.View;

class MultiColorPopupListener implements View.OnClickListener {
	final MultiColorActivity activity;
	final View anchor;

	MultiColorPopupListener(MultiColorActivity activity, View anchor) {
		this.activity = activity;
		this.anchor = anchor;
	}

	@Override
	public void onClick(View v) {
		final int[] location = new int[2];
		v.getLocationOnScreen(location);
		// For a view at screen (300, 800) with height 60 and a popup width of 200, the popup is
		// placed at (100, 740); the anchor view is used only for its window.
		activity.popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0]
				- activity.popupWindow.getWidth(), location[1] - v.getHeight());

	}

}
