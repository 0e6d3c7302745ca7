/*
 * A click here asks the note screen's progressHelper to take a photo; no other state is touched.
 */
package com.jaltanex.qd.ui;

import android.view.View;

class AddNoteConfirmListener implements View.OnClickListener {

	final AddNoteActivity activity;

	AddNoteConfirmListener(AddNoteActivity addNoteActivity) {
		activity = addNoteActivity;
	}

	@Override
	public void onClick(View view) {
		activity.progressHelper.takePhoto();
	}

}
