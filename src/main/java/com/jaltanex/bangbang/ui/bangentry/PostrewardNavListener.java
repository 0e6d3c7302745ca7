/*
 * Closes the popup and then either shows the amount dialog or opens PostrewardActivity, depending
 * on colorIndex, which LoadUserDetailTask fills from the member's Uamount.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.ui.PostrewardActivity;

class PostrewardNavListener implements View.OnClickListener {
	final MultiColorActivity activity;

	PostrewardNavListener(MultiColorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 21 is the threshold: a value of 20 shows the dialog, and 21 or more opens the post
		// screen.
		if (activity.colorIndex < 21) {
			activity.popupWindow.dismiss();
			activity.showAmountDialog();
		} else {
			activity.popupWindow.dismiss();
			Intent intent = new Intent(activity.activity, PostrewardActivity.class);
			activity.startActivity(intent);
		}
	}
}
