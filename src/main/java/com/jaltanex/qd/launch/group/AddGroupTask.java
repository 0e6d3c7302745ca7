/*
 * Creates a user tag on the server for a new group. On success it writes the server id into the
 * group, attaches the group to the view again and posts message 100 to the presenter's handler.
 */
package com.jaltanex.qd.launch.group;

import android.os.Message;
import android.view.View;

import com.jaltanex.qd.core.NoteRemarkApi;
import com.jaltanex.qd.entity.BusinessNoteGroupName;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.util.network.JsonUtils;

class AddGroupTask implements Runnable {
	BusinessNoteGroupName group;
	String tagName;
	View view;
	final GroupPresenter presenter;

	public AddGroupTask(GroupPresenter presenter, View view,
			BusinessNoteGroupName group, String tag_desc) {
		this.presenter = presenter;
		this.view = view;
		this.group = group;
		this.tagName = tag_desc;

	}

	@Override
	public void run() {
		ResultEntity result = NoteRemarkApi.addUserTag(tagName);
		Logger.debug("addgroup", JsonUtils.toJson(result));
		// Success is a result of "1" whose msg holds the new id, so "42" sets group.id to 42. A
		// non-numeric msg throws out of run, and any other result posts nothing.
		if (result.getResult().equals("1")) {

			group.id = Integer.parseInt(result.getMsg());
			view.setTag(group);
			Message msg = Message.obtain();
			msg.what = 100;
			presenter.handler.sendMessage(msg);
		}
	}
}
