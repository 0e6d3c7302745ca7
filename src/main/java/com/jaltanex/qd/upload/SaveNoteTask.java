/*
 * Saves the trimmed remark text against the presenter's biJiId, adding ImageFileHolder.imageFile
 * only when the activity has a photo, then posts message 768 to SaveNoteHandler.
 */
package com.jaltanex.qd.upload;

import android.os.Message;

import com.jaltanex.qd.core.NoteRemarkApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.util.ImageFileHolder;

import java.io.FileNotFoundException;

class SaveNoteTask implements Runnable {
	final NotePresenter presenter;

	SaveNoteTask(NotePresenter presenter) {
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
		// This is reached after a FileNotFoundException too, with result still null, which
		// SaveNoteHandler reports as a failed upload. Other exceptions leave run without posting.
		Message msg = Message.obtain();
		msg.what = 768;
		msg.obj = result;
		presenter.handler.sendMessage(msg);
	}

}
