/*
 * Asks the server about the item's valid time. When the result is "0", it grays out the
 * adjust-validity view and swaps its click listener for NoOpClickListener, so later clicks do
 * nothing. Any other code leaves the view as it was.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.resources.R;
import com.jaltanex.qd.entity.ResultEntity;

import net.tsz.afinal.core.AsyncTask;

class CheckEditStateTask extends AsyncTask<Void, Integer, Object> {
	final Activity_edit_info activity;

	CheckEditStateTask(Activity_edit_info activity) {
		super();
		this.activity = activity;
	}

	protected Object checkEditState(Void... arg0) {

		try {
			// Only a generic Exception is caught. onPostExecute ignores non-ResultEntity results,
			// so a failed check shows no message.
			return BangBangApi.getValidTime(activity.infoId);
		} catch (Exception e) {
			e.printStackTrace();
			return e;
		}
	}

	@Override
	protected Object doInBackground(Void... params) {

		return checkEditState(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);

		if (result instanceof ResultEntity) {
			if (((ResultEntity) result).result.equals("0")) {
				activity.adjustValidityView.setTextColor(activity
						.getResources().getColor(
								R.color.gray));
				activity.adjustValidityView
						.setOnClickListener(new NoOpClickListener(this));
			}

		}
	}
}
