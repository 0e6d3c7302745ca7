/*
 * Click handler that only closes the MultiColorActivity's amount dialog, leaving the user on the
 * same screen.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	final MultiColorActivity activity;

	DismissDialogListener(MultiColorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.amountDialog.dismiss();
	}
}
