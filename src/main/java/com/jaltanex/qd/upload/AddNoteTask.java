/*
 * Creates a note for the current news item under zuId, with the trimmed title and a summary, then
 * posts message 512 with the result to NewNoteHandler.
 */
package com.jaltanex.qd.upload;

import android.os.Message;

import com.jaltanex.qd.core.NoteRemarkApi;
import com.jaltanex.qd.entity.ResultEntity;

class AddNoteTask implements Runnable {
	final NewNotePresenter presenter;

	AddNoteTask(NewNotePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void run() {

		String gaikuang = presenter.activity.detail.getGaikuang();
		// A summary over 48 characters is cut to 47 characters plus "...", so 60 characters become
		// 50. A summary of exactly 48 characters is left unchanged.
		if (gaikuang.length() > 48) {
			gaikuang = gaikuang.substring(0, 47) + "...";
		}

		ResultEntity result = NoteRemarkApi.addUserSurTag(presenter.zuId,
				presenter.activity.titleEdit.getText().toString().trim(),
				String.valueOf(presenter.newsId), gaikuang);
		Message msg = Message.obtain();
		msg.what = 512;
		msg.obj = result;
		presenter.handler.sendMessage(msg);
	}
}
