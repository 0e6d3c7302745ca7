/*
 * Opens HistoryActivity from the user centre with request code 200, launching through the centre's
 * activity field.
 */
package com.jaltanex.qd.ui.usercenter;

import android.content.Intent;
import android.view.View;

class HistoryClickListener implements View.OnClickListener
{
	final NewSubUserCentreActivity activity;

	HistoryClickListener(NewSubUserCentreActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		activity.activity.startActivityForResult(
				new Intent(activity.activity, HistoryActivity.class), 200);
	}
}
