/*
 * Shares a text that recommends the app through ShareHelper.shareText. The text is built from the
 * app_name and downloadurl string resources.
 */
package com.jaltanex.qd.ui;

import android.view.View;

import com.jaltanex.resources.R;
import com.jaltanex.qd.util.ShareHelper;

class ShareAppClickListener implements View.OnClickListener {

	final AboutUsActivity activity;

	ShareAppClickListener(AboutUsActivity aboutUsActivity) {
		activity = aboutUsActivity;
	}

	@Override
	public void onClick(View view) {
		ShareHelper.shareText(
				activity.activity,
				"我是在用“" + activity.getString(R.string.app_name)
						+ "”看信息，你也下载一个吧，有海量工程信息和相关联系人！下载地址: "
						+ activity.getString(R.string.downloadurl));
	}

}
