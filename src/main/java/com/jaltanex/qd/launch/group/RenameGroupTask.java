/*
 * Renames the group's user tag on the server to the given title and posts message 100, carrying
 * the result, to the presenter's handler when the result is "1".
 */
package com.jaltanex.qd.launch.group;

import android.os.Message;

import com.jaltanex.qd.core.NoteRemarkApi;
import com.jaltanex.qd.entity.BusinessNoteGroupName;
import com.jaltanex.qd.entity.ResultEntity;

class RenameGroupTask implements Runnable {
	BusinessNoteGroupName group;
	private String title;
	final GroupPresenter presenter;

	public RenameGroupTask(GroupPresenter presenter,
			BusinessNoteGroupName group, String title) {
		this.presenter = presenter;
		this.title = title;
		this.group = group;

	}

	@Override
	public void run() {
		// group.id must already hold the server id. There is no catch, so a failing call or a null
		// result throws out of run.
		ResultEntity result = NoteRemarkApi
				.updateUserTag(group.id, title);

		if (result.getResult().equals("1")) {
			Message msg = Message.obtain();
			msg.what = 100;
			msg.obj = result;
			presenter.handler.sendMessage(msg);
		}
	}
}
