/*
 * Builds a share dialog for the reward detail screen from a title and content fixed at
 * construction.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.qd.widget.ShareDialog4Detail;

/**
 * Opens the share dialog with a prefixed title. The id comes from the activity's InfoIdHolder.
 */
class ShareDialogClickListener implements View.OnClickListener {
    private String title;
    private String content;
	final Activity_reward_information activity;

	public ShareDialogClickListener(Activity_reward_information activity,
			String title, String content) {
        this.activity = activity;
		this.title = title;
		this.content = content;

	}

	@Override
	public void onClick(View v) {
        // The prefix is added on each click to the stored title, which stays unprefixed, so
        // repeated clicks never stack it.
        String title = "[六度-工程信息]" + this.title;
        String content = this.content;
        String infoid = activity.detailsHelper.infoIdFirst;
		new ShareDialog4Detail(this.activity.activity, title, content, infoid, 1).show();
	}
}
