/*
 * On click, keeps the form as a draft and leaves the sell screen. Fields are collected first so
 * saveDraft stores what was typed, then the dialog is dismissed and the activity finished.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class CancelPublishClickListener implements View.OnClickListener {
	final SellInfoActivity activity;

	CancelPublishClickListener(SellInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.collectFields();
		activity.saveDraft("");
		activity.dialog.dismiss();
		activity.finishNoOverridingTransition();
	}
}
