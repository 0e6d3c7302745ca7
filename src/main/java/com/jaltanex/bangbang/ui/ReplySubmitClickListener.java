/*
 * Trims the reply text into the activity's replyId, rejects it with a toast if it is shorter than
 * 2 characters, and otherwise starts ReplySubmitTask.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.qd.util.CommonToast;

class ReplySubmitClickListener implements View.OnClickListener {
	final ReplyquestionActivity activity;

	ReplySubmitClickListener(ReplyquestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Because the text is trimmed, a reply made only of spaces counts as empty.
		activity.replyId = activity.contentEdit.getText().toString().trim();
		if (activity.replyId.length() < 2) {
			CommonToast.createToast(activity.activity, "不能少于2个字符！").showShort();
		} else {
			new ReplySubmitTask(activity).execute(new String[0]);
		}
	}
}
