/*
 * Inverts the checked state of the anonymous checkbox on each tap of the view it is attached to.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class SellInfoCheckToggleListener implements View.OnClickListener {
	final SellInfoActivity activity;

	SellInfoCheckToggleListener(SellInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.anonymousCheckBox.setChecked(!activity.anonymousCheckBox.isChecked());
	}
}
