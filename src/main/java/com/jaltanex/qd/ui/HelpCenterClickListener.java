/*
 * Click handler that opens HelpCenterActivity from another package; the intent is built from the
 * about screen's activity field and started through the screen itself.
 */
package com.jaltanex.qd.ui;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.ui.HelpCenterActivity;

class HelpCenterClickListener implements android.view.View.OnClickListener {

	HelpCenterClickListener(AboutUsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.startActivity(new Intent(
				activity.activity, HelpCenterActivity.class));
	}

	final AboutUsActivity activity;
}
