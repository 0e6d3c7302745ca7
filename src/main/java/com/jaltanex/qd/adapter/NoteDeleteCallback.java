/*
 * Applies a finished remark deletion on the UI thread. Result code "1" removes the note from the
 * adapter list and redraws the list, "0" shows the server's error text, and any other code changes
 * nothing.
 */
package com.jaltanex.qd.adapter;

import android.app.Activity;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.entity.ResultEntity;

class NoteDeleteCallback implements Runnable {

	final NoteDeleteTask noteDeleteTask;
	final ResultEntity result;

	NoteDeleteCallback(NoteDeleteTask noteDeleteTask, ResultEntity result) {
		this.noteDeleteTask = noteDeleteTask;
		this.result = result;

	}

	@Override
	public void run() {
		String resultcode = result.getResult();
		if (resultcode.equals("1")) {
			// Removal goes by equals against the same note object the task was built with.
			noteDeleteTask.adapter.notes.remove(noteDeleteTask.note);
			noteDeleteTask.adapter.notifyDataSetChanged();

		} else if (resultcode.equals("0"))
			AppMsg.makeText((Activity) noteDeleteTask.adapter.context,
					result.getError(), AppMsg.STYLE_CONFIRM).show();

	}
}
