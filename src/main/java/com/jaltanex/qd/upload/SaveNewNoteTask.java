/*
 * Saves the written remark against the note id that NewNoteHandler stored in biJiId, with the held
 * image if the activity has a photo, then posts message 768 with the result.
 */
package com.jaltanex.qd.upload;

import android.os.Message;

import com.jaltanex.qd.core.NoteRemarkApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.util.ImageFileHolder;

import java.io.FileNotFoundException;

class SaveNewNoteTask implements Runnable {
	final NewNotePresenter presenter;

	SaveNewNoteTask(NewNotePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void run() {
		ResultEntity result = null;
		try {
			if (presenter.activity.photo == null) {
				result = NoteRemarkApi.addRemarkWithImage(
						presenter.biJiId,
						presenter.activity.contentEdit.getText().toString()
								.trim(), null);
			} else {
				result = NoteRemarkApi.addRemarkWithImage(presenter.biJiId,
						presenter.activity.contentEdit.getText().toString()
								.trim(), ImageFileHolder.imageFile);
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// This is reached after a FileNotFoundException too, with result still null, which the
		// handler reports as a failure. Other exceptions leave run without posting.
		Message msg = Message.obtain();
		msg.what = 768;
		msg.obj = result;
		presenter.handler.sendMessage(msg);
	}
}
