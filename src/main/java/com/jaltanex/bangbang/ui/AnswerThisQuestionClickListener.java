package com.jaltanex.bangbang.ui;

import android.content.Intent;
import android.view.View;

/**
 * The reward's "answer this question" button: opens the answer screen for request 4000. The extras
 * that reopen this reward ride along, because a published answer reopens it with a copy of them.
 */
class AnswerThisQuestionClickListener implements View.OnClickListener {
	final Activity_reward_information activity;

	AnswerThisQuestionClickListener(Activity_reward_information activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, InfoReplyActivity.class)
				.putExtra("infoid", activity.infoId)
				.putExtra("titleforReward", activity.rewardFragment.getTitle())
				.putExtra("leibie", activity.sortAndType)
				.putExtra("location", activity.location)
				.putExtra("sortAndType", activity.sortAndType)
				.putExtra("rewarderId", activity.rewarderId), 4000);
	}
}
