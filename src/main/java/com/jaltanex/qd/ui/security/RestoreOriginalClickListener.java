/*
 * Puts the security-question screen back into its verify-old-answer state. The answer block is
 * shown again, the labels read original question and answer, and the confirm button gets back the
 * listener passed in at construction.
 */
package com.jaltanex.qd.ui.security;

import android.view.View;

class RestoreOriginalClickListener implements View.OnClickListener {
    final SecurityQuestionsActivity activity;
    final View.OnClickListener originalListener;

    RestoreOriginalClickListener(SecurityQuestionsActivity activity, View.OnClickListener originalListener) {
        this.activity = activity;
        this.originalListener = originalListener;
    }

    @Override
    public void onClick(View v) {
        activity.answerBlock.setVisibility(View.VISIBLE);
        activity.questionText.setText("原问题：");
        activity.answerText.setText("原答案：");
        activity.confirmButton.setText("确认");
        activity.confirmButton.setOnClickListener(originalListener);
    }
}
