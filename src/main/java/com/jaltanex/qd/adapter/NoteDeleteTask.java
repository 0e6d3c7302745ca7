/*
 * Deletes one note's remark through UserApi, then posts the result to a NoteDeleteCallback through
 * runOnUiThread, so the adapter list is changed on the UI thread. The adapter's context must be an
 * Activity for the cast to hold.
 */
package com.jaltanex.qd.adapter;

import android.app.Activity;

import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.NoteEntity;
import com.jaltanex.qd.entity.ResultEntity;

class NoteDeleteTask implements Runnable {
	final NoteEntity note;
	final NoteAndRemarkAdapter adapter;

	NoteDeleteTask(NoteAndRemarkAdapter adapter, NoteEntity note) {
		this.adapter = adapter;
		this.note = note;
	}

	@Override
	public void run() {

		final ResultEntity result = UserApi.deleteRemark(note.getId());

		((Activity) adapter.context).runOnUiThread(new NoteDeleteCallback(this,
				result));

	}
}
