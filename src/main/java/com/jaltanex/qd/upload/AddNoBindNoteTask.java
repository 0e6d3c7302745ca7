/*
 * Creates a note that is not tied to a project through addUserSurTag. It passes the presenter's
 * groupId, the trimmed title, zuId as text and the summary, then posts message 512 with the result
 * to the presenter's handler.
 */
package com.jaltanex.qd.upload;

import android.os.Message;

import com.jaltanex.qd.core.NoteRemarkApi;
import com.jaltanex.qd.entity.ResultEntity;

class AddNoBindNoteTask implements Runnable {
	final NoBindNotePresenter presenter;

	AddNoBindNoteTask(NoBindNotePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void run() {
		try {
			String gaikuang = "";
			if (gaikuang.length() > 48) {
				gaikuang = gaikuang.substring(0, 47) + "...";
			}
			// zuId is set to 0 by the presenter's constructor, so it is sent as "0" unless
			// something changes it. Any exception is printed and posts no message.
			ResultEntity result = NoteRemarkApi.addUserSurTag(
					presenter.groupId,
					presenter.activity.titleEdit.getText().toString().trim(),
					String.valueOf(presenter.zuId), gaikuang);
			Message msg = Message.obtain();
			msg.what = 512;
			msg.obj = result;
			presenter.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
