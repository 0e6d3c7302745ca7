/*
 * Opens the activity's date picker on tap, as SellInfoUpdateClickListener also does.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class SellInfoActionClickListener implements View.OnClickListener {
	final SellInfoActivity activity;

	SellInfoActionClickListener(SellInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDatePicker();
	}
}
