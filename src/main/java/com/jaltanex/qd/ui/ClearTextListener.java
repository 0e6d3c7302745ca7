/*
 * Click handler that empties the register activity's input field by setting its text to the empty
 * string.
 */
package com.jaltanex.qd.ui;

import android.view.View;

class ClearTextListener implements View.OnClickListener {

	ClearTextListener(RegisterActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.inputEdit.setText("");
	}

	final RegisterActivity activity;
}
