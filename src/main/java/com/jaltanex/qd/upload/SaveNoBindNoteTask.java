/*
 * Saves the trimmed remark text, with the held image when the activity has a photo, and posts
 * message 768 with the result to the presenter's UploadHandler.
 */
package com.jaltanex.qd.upload;

import android.os.Message;

import com.jaltanex.qd.core.NoteRemarkApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.util.ImageFileHolder;

import java.io.FileNotFoundException;

class SaveNoBindNoteTask implements Runnable {
	final NoBindNotePresenter presenter;

	SaveNoBindNoteTask(NoBindNotePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void run() {
		ResultEntity result = null;

		try {
			if (presenter.activity.photo == null) {
				// The remark is attached to presenter.newsId, the note just created.
				result = NoteRemarkApi
						.addRemarkWithImage(
								presenter.newsId,
								presenter.activity.contentEdit.getText()
										.toString().trim(), null);
			} else {

				result = NoteRemarkApi.addRemarkWithImage(
						presenter.newsId,
						presenter.activity.contentEdit.getText().toString()
								.trim(), ImageFileHolder.imageFile);
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Every exception is caught, so message 768 follows any failure as well, carrying a null
		// result.
		Message msg = Message.obtain();
		msg.what = 768;
		msg.obj = result;
		presenter.handler.sendMessage(msg);
	}
}
