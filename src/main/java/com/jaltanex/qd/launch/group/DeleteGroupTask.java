/*
 * Deletes the group's user tag on the server and posts message 100, carrying the result, to the
 * presenter's handler when the result is "0".
 */
package com.jaltanex.qd.launch.group;

import android.os.Message;

import com.jaltanex.qd.core.NoteRemarkApi;
import com.jaltanex.qd.entity.BusinessNoteGroupName;
import com.jaltanex.qd.entity.ResultEntity;

class DeleteGroupTask implements Runnable {
	BusinessNoteGroupName group;
	final GroupPresenter presenter;

	public DeleteGroupTask(GroupPresenter presenter, BusinessNoteGroupName group) {
		this.presenter = presenter;
		this.group = group;

	}

	@Override
	public void run() {
		// Any exception, including one from a null result, is printed and posts no message.
		try {
			ResultEntity result = NoteRemarkApi.deleteUserTag(group.id);
			if (result.getResult().equals("0")) {
				Message msg = Message.obtain();
				msg.what = 100;
				msg.obj = result;
				presenter.handler.sendMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
