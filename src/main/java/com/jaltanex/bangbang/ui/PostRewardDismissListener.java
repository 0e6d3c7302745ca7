/*
 * Closes the post-reward confirm dialog and leaves the screen and its form as they are.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class PostRewardDismissListener implements View.OnClickListener {
	final PostrewardActivity activity;

	PostRewardDismissListener(PostrewardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmDialog.dismiss();
	}
}
