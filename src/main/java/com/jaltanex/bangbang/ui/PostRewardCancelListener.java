/*
 * Cancel action of the post-reward confirm dialog: collects the form, saves it as a draft with an
 * empty message, then closes the dialog and finishes the screen.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class PostRewardCancelListener implements View.OnClickListener {
	final PostrewardActivity activity;

	PostRewardCancelListener(PostrewardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.collectFormData();
		activity.saveDraft("");
		activity.confirmDialog.dismiss();
		activity.finishNoOverridingTransition();
	}
}
