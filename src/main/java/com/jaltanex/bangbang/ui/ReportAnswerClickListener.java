/*
 * Opens ComplainActivity for the answer shown in Activity_answer_reward, after logging the id. It
 * passes answerInfoId as "infoid" and "100" as "from".
 */
package com.jaltanex.bangbang.ui;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.ui.personalcenter.ComplainActivity;
import com.jaltanex.qd.util.Logger;

class ReportAnswerClickListener implements View.OnClickListener {
	final Activity_answer_reward activity;

	ReportAnswerClickListener(Activity_answer_reward activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Logger.debug("AnswerReward:", "infoid : " + activity.answerInfoId);
		activity.startActivity(new Intent(activity.activity,
				ComplainActivity.class)
				.putExtra("infoid", activity.answerInfoId).putExtra("from",
						"100"));

	}
}
