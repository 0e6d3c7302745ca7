/*
 * Opens the system message page in WebActivity from the user centre when no unread badge is shown,
 * using request code 200 and the account name as uid.
 */
package com.jaltanex.qd.ui.usercenter;

import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.WebActivity;

class SystemMessageClickListener implements View.OnClickListener {
	final NewSubUserCentreActivity activity;

	SystemMessageClickListener(NewSubUserCentreActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.activity.startActivityForResult(new Intent(activity.activity,
				WebActivity.class).putExtra("url",
				"http://app.company.example/tishi.aspx?uid="
						+ ConstantsPool.accountName).putExtra("title", "系统消息"),
				200);
	}
}
