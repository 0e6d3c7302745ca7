/*
 * Closes the activity's dialog and leaves the screen open.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class SellInfoDismissListener implements View.OnClickListener {
	final SellInfoActivity activity;

	SellInfoDismissListener(SellInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}
}
