/*
 * Opens the money centre page in WebActivity from the user centre's fortune button.
 */
package com.jaltanex.qd.ui.usercenter;

import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.WebActivity;

class WealthClickListener implements View.OnClickListener
{
	final NewSubUserCentreActivity activity;

	WealthClickListener(NewSubUserCentreActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		// Unlike the other WebActivity launches, no title extra is passed here; uid is the account
		// name and the request code is 200.
		activity.activity.startActivityForResult(
				new Intent(activity.activity, WebActivity.class).putExtra(
						"url",
						"http://www.company.example/new320/moneycenter.aspx?uid="
								+ ConstantsPool.accountName), 200);

	}
}
