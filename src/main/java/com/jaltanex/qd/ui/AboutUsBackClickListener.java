/*
 * setResult comes before finish, so the screen that started this one receives RESULT_OK when it
 * closes.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.view.View;

/**
 * Closes the about screen with RESULT_OK.
 */
class AboutUsBackClickListener implements View.OnClickListener {

	AboutUsBackClickListener(AboutUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	final AboutUsActivity activity;
}
