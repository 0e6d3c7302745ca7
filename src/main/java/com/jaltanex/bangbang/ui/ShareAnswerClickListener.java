/*
 * Shares a fixed invitation text built around Activity_answer_reward's rewardTitle through
 * ShareHelper.shareText, using activity.activity as the context.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.qd.util.ShareHelper;

class ShareAnswerClickListener implements View.OnClickListener {
	final Activity_answer_reward activity;

	ShareAnswerClickListener(Activity_answer_reward activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ShareHelper.shareText(activity.activity, "我看到一个不错的回答，想和你分享："
				+ activity.rewardTitle + "    下载六度一起来看看吧。" + "d.shareapp.example");
	}
}
