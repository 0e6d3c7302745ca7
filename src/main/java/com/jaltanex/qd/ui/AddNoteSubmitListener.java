/*
 * Submit handler for the note screen. Non-empty text is sent as a new note when editableNote is
 * null, or otherwise as an update to that note.
 */
package com.jaltanex.qd.ui;

import android.text.TextUtils;
import android.view.View;

class AddNoteSubmitListener implements View.OnClickListener {

	final AddNoteActivity activity;

	AddNoteSubmitListener(AddNoteActivity addNoteActivity) {
		activity = addNoteActivity;
	}

	@Override
	public void onClick(View view) {
		String content = activity.contentEdit.getText().toString();
		// TextUtils.isEmpty rejects only null or zero-length text, so input made only of spaces is
		// still sent.
		if (!TextUtils.isEmpty(content)) {
			if (activity.editableNote == null) {
				activity.submitNote(content);
			}
			else {
				activity.updateNote(content);
			}
		}
		else {
			activity.ToastLong("您还没有输入任何内容");
		}
	}

}
