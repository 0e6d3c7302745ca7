/*
 * Validates the reply content; if it passes, shows the progress container and starts
 * InfoReplySubmitTask.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class InfoReplySubmitClickListener implements View.OnClickListener {
    final InfoReplyActivity activity;

    InfoReplySubmitClickListener(InfoReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean canSubmit = true;
        activity.collectContent();

        // Both checks run, so two toasts can show. For example, 12 free and 8 paid characters show
        // only the paid toast, and nothing is sent.
        if (activity.freeContent.length() < 10) {
            activity.ToastShort("免费内容不足10字");
            canSubmit = false;
        }
        if (activity.payContent.length() < 10) {
            activity.ToastShort("付费内容不足10字");
            canSubmit = false;
        }

        if (canSubmit) {
            activity.rewardContainer.setVisibility(View.VISIBLE);
            InfoReplySubmitTask task = new InfoReplySubmitTask(activity);
            task.execute();
        }
    }
}
