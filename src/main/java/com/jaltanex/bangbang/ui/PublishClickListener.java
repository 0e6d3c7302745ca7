/*
 * Validates the follow-up text from AddquestionActivity's question fragment and then publishes it.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.qd.util.CommonToast;

class PublishClickListener implements View.OnClickListener {
    final AddquestionActivity activity;

    PublishClickListener(AddquestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The trimmed text goes into pendingId, which PublishQuestionTask reads. For example, "
        // abc  " trims to 3 characters, so only a toast is shown.
        activity.pendingId = activity.questionFragment.getContent().trim();
        if (activity.pendingId.length() < 6) {
            CommonToast.createToast(activity.activity, "不能少于6个字符！").showShort();
            return;
        }
        new PublishQuestionTask(activity).execute();
    }
}
