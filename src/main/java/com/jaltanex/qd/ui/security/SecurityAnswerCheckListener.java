/*
 * Verifies the typed security answer before the user may set a new question; the trimmed input
 * must equal passportVerify.Answer exactly. On a match the labels switch to new question and
 * answer, the field is cleared, and the activity itself becomes the click handler for the question
 * list, tip and confirm button. Otherwise an incorrect-answer banner appears.
 */
package com.jaltanex.qd.ui.security;

import android.view.View;

import com.devspark.appmsg.AppMsg;

class SecurityAnswerCheckListener implements View.OnClickListener {
    final SecurityQuestionsActivity activity;

    SecurityAnswerCheckListener(SecurityQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.answerEdit.getText().toString().trim().equals(activity.passportVerify.Answer)) {
            activity.questionText.setText("新问题：");
            activity.answerText.setText("新答案：");
            activity.confirmButton.setText("确认");
            activity.answerEdit.setText("");
            activity.questionListText.setOnClickListener(activity);
            activity.tipView.setOnClickListener(activity);
            activity.tipView.setVisibility(View.VISIBLE);

            activity.confirmButton.setOnClickListener(activity);
        } else {
            AppMsg.makeText(activity.activity, "密保答案不正确", AppMsg.STYLE_INFO).show();
        }
    }
}
