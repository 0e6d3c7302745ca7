/*
 * Closing the web screen sets RESULT_OK for the caller, then finishes the activity.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.view.View;

class WebCloseListener implements View.OnClickListener {

	final WebActivity activity;

	WebCloseListener(WebActivity webActivity) {
		activity = webActivity;
	}

	@Override
	public void onClick(View view) {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
