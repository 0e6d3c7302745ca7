/*
 * Sends the edited remark text to updateRemark under the remark's id, with the held image when the
 * activity has a photo, then posts message 768 with the result to RemarkNoteHandler.
 */
package com.jaltanex.qd.upload;

import android.os.Message;

import com.jaltanex.qd.core.NoteRemarkApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.util.ImageFileHolder;

import java.io.FileNotFoundException;

class UpdateNoteTask implements Runnable {
	final RemarkNotePresenter presenter;

	UpdateNoteTask(RemarkNotePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void run() {
		ResultEntity result = null;
		try {
			if (presenter.activity.photo == null) {
				// The text is sent as typed, without the trim that the save tasks apply.
				result = NoteRemarkApi.updateRemark(presenter.remark.id,
						presenter.activity.contentEdit.getText().toString(),
						null);
			} else {
				result = NoteRemarkApi.updateRemark(presenter.remark.id,
						presenter.activity.contentEdit.getText().toString(),
						ImageFileHolder.imageFile);
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Every exception is caught, so message 768 is posted on failure too, carrying null.
		Message msg = Message.obtain();
		msg.what = 768;
		msg.obj = result;
		presenter.handler.sendMessage(msg);
	}
}
