/*
 * Handles the publish button of BackClickListener's dialog with the same length check and task
 * start as PublishClickListener.
 */
package com.jaltanex.bangbang.ui;

import android.content.DialogInterface;

import com.jaltanex.qd.util.CommonToast;

class PublishDialogListener implements DialogInterface.OnClickListener {
    final BackClickListener listener;

    PublishDialogListener(BackClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        listener.activity.pendingId = listener.activity.questionFragment.getContent().trim();
        // The length is measured after trimming, so five letters padded with spaces still fail. A
        // short text stops here with a toast, and no request is sent.
        if (listener.activity.pendingId.length() < 6) {
            CommonToast.createToast(listener.activity.activity, "不能少于6个字符！").showShort();
            return;
        }
        new PublishQuestionTask(listener.activity).execute();
    }
}
