/*
 * Fetches the remarks for one target id and reports back through the adapter's handler. It sends
 * code 3 with the returned list, or code 57344 with the ApiException; these are the cases
 * NoteHandler switches on.
 */
package com.jaltanex.qd.adapter;

import android.os.Message;

import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.NoteEntity;
import com.jaltanex.qd.net.ApiException;

import java.util.ArrayList;

class NoteListLoader implements Runnable {
	final String targetId;
	final NoteAndRemarkAdapter adapter;

	NoteListLoader(NoteAndRemarkAdapter adapter, String targetId) {
		this.adapter = adapter;
		this.targetId = targetId;
	}

	@Override
	public void run() {
		try {
			Message msg = Message.obtain();
			msg.what = 3;
			msg.obj = new ArrayList<NoteEntity>();
			msg.obj = UserApi.getRemarks(targetId);
			adapter.handler.sendMessage(msg);

		} catch (ApiException e) {
			// Only ApiException is caught, so any other exception ends the run without sending a
			// message.
			e.printStackTrace();
			Message msg = Message.obtain();
			msg.what = 57344;
			msg.obj = e;
			adapter.handler.sendMessage(msg);

		}
	}
}
