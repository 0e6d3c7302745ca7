/*
 * Closing the add-label screen sets RESULT_OK for the caller before finishing the activity.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.view.View;

class AddLabelCloseListener implements View.OnClickListener {

	final AddLabelActivity activity;

	AddLabelCloseListener(AddLabelActivity addLabelActivity) {
		activity = addLabelActivity;
	}

	@Override
	public void onClick(View view) {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
