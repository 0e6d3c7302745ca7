/*
 * Opens the user's QR code business card in WebActivity, passing a page URL and a title.
 */
package com.jaltanex.qd.ui.usercenter;

import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.WebActivity;

class BusinessCardClickListener implements View.OnClickListener
{
	final NewSubUserCentreActivity activity;

	BusinessCardClickListener(NewSubUserCentreActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		// The URL ends with ConstantsPool.accountName as uid, read when the click happens, so it
		// reflects the current account; the request code is 200.
		activity.activity.startActivityForResult(
				new Intent(activity.activity, WebActivity.class).putExtra(
						"url",
						"http://member.company.example/App_Rcode/grQRcode.aspx?uid="
								+ ConstantsPool.accountName).putExtra("title",
						"我的二维码名片"), 200);
	}
}
