/*
 * Background task that posts a remark through UserApi. A result code of "1" hides the keyboard and
 * closes the note screen; any other code shows the returned error message.
 */
package com.jaltanex.qd.ui;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.ResultEntity;

import net.tsz.afinal.core.AsyncTask;

class AddNoteSubmitTask extends AsyncTask<String, Void, ResultEntity> {

	final AddNoteActivity activity;

	AddNoteSubmitTask(AddNoteActivity addNoteActivity) {
		activity = addNoteActivity;
	}

	@Override
	protected ResultEntity doInBackground(String... params) {
		// Callers must pass at least three strings, which go to addRemark in the same order.
		return UserApi.addRemark(params[0], params[1], params[2]);
	}

	@Override
	protected void onPostExecute(ResultEntity result) {
		super.onPostExecute(result);
		if (result.getResult().equals("1")) {
			activity.toggleSoftInput(activity.contentEdit);
			activity.finish();
		}
		else {
			AppMsg.makeText(activity.activity, result.getError(), AppMsg.STYLE_INFO).show();
		}
		// The progress dialog is dismissed in both branches.
		activity.dismissProgressDialog();
	}

}
