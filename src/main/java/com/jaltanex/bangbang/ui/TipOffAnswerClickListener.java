/*
 * Opens TipOffActivity for the shown answer, passing answerInfoId as "infoid" and "100" as "from".
 * These are the same extras ReportAnswerClickListener sends to ComplainActivity.
 */
package com.jaltanex.bangbang.ui;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.ui.personalcenter.TipOffActivity;

class TipOffAnswerClickListener implements View.OnClickListener {
	final Activity_answer_reward activity;

	TipOffAnswerClickListener(Activity_answer_reward activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.activity,
				TipOffActivity.class).putExtra("infoid", activity.answerInfoId)
				.putExtra("from", "100"));
	}
}
