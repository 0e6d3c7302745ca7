/*
 * Opens the image picker's dialog on click by calling createDialog on the activity's imagePicker.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.view.View;
import android.view.View.OnClickListener;

class OpenDialogListener implements OnClickListener {
	final PersonCenterBasicInfoActivity activity;

	OpenDialogListener(PersonCenterBasicInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.imagePicker.createDialog();
	}
}
