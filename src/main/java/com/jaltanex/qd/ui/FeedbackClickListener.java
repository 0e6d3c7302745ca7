/*
 * Opens the user feedback web page in WebActivity. The page address carries the current account
 * name as uid, a title extra is added, and the result comes back under request code 200.
 */
package com.jaltanex.qd.ui;

import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.service.ConstantsPool;

class FeedbackClickListener implements View.OnClickListener {

	final AboutUsActivity activity;

	FeedbackClickListener(AboutUsActivity aboutUsActivity) {
		activity = aboutUsActivity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivityForResult(new Intent(activity.activity, WebActivity.class).putExtra("url", "http://app.portal.example/tjwt.aspx?uid=" + ConstantsPool.accountName).putExtra("title", "用户反馈"), 200);
	}

}
