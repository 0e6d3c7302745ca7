/*
 * Closes the activity's dialog, then ends the screen through finishNoOverridingTransition.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class SellInfoDismissFinishListener implements View.OnClickListener {
	final SellInfoActivity activity;

	SellInfoDismissFinishListener(SellInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
		activity.finishNoOverridingTransition();
	}
}
