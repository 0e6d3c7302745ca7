/*
 * Asks the server for the remark group of the presenter's newsId and posts message 256 with the
 * answer to NewNoteHandler. An exception is printed and posts nothing.
 */
package com.jaltanex.qd.upload;

import android.os.Message;

import com.jaltanex.qd.core.NoteRemarkApi;
import com.jaltanex.qd.entity.GroupIdEntity;

class FetchGroupIdTask implements Runnable {
	final NewNotePresenter presenter;

	FetchGroupIdTask(NewNotePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void run() {
		try {
			GroupIdEntity result = NoteRemarkApi.getRemarkGroupId(presenter.newsId);
			Message msg = Message.obtain();
			msg.what = 256;
			msg.obj = result;
			presenter.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
