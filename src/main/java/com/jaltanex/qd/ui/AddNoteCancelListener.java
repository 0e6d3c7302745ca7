/*
 * A click here asks the note screen's progressHelper to pick a picture; no other state is touched.
 */
package com.jaltanex.qd.ui;

import android.view.View;

class AddNoteCancelListener implements View.OnClickListener {

	final AddNoteActivity activity;

	AddNoteCancelListener(AddNoteActivity addNoteActivity) {
		activity = addNoteActivity;
	}

	@Override
	public void onClick(View view) {
		activity.progressHelper.pickPicture();
	}

}
