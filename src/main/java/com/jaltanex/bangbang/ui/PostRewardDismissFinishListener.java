/*
 * Closes the post-reward confirm dialog and finishes the screen without saving the form as a
 * draft.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class PostRewardDismissFinishListener implements View.OnClickListener {
	final PostrewardActivity activity;

	PostRewardDismissFinishListener(PostrewardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmDialog.dismiss();
		activity.finishNoOverridingTransition();
	}
}
