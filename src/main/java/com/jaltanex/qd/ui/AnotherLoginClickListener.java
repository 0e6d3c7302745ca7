/*
 * Click handler that starts AnotherLoginActivity, built from the register activity's context, on
 * top of the current screen without finishing it.
 */
package com.jaltanex.qd.ui;

import android.content.Intent;
import android.view.View;

class AnotherLoginClickListener implements View.OnClickListener {

	AnotherLoginClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent aout = new Intent(activity.context, AnotherLoginActivity.class);
		activity.startActivity(aout);
	}

	final RegisterActivity activity;
}
