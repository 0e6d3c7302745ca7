/*
 * Opens the activity's date picker on tap, as SellInfoActionClickListener also does.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class SellInfoUpdateClickListener implements View.OnClickListener {
	final SellInfoActivity activity;

	SellInfoUpdateClickListener(SellInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDatePicker();
	}
}
