/*
 * Back button handler for HistoryActivity that only finishes it, which returns to the screen that
 * started it.
 */
package com.jaltanex.qd.ui.usercenter;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final HistoryActivity activity;

	BackClickListener(HistoryActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
