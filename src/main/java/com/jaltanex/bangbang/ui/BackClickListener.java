/*
 * Handles the back button of AddquestionActivity according to the question fragment's submitted
 * flag.
 */
package com.jaltanex.bangbang.ui;

import android.app.AlertDialog;
import android.view.View;

class BackClickListener implements View.OnClickListener {


    final AddquestionActivity activity;

    BackClickListener(AddquestionActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        if (activity.questionFragment.submitted) {
            // The dialog's two buttons, LeaveDialogListener and PublishDialogListener, reach the
            // activity through this listener's activity field.
            new AlertDialog.Builder(activity.activity).setTitle("返回？").setMessage("您还没有发布，是否发布后再返回？").setNegativeButton("直接返回", new LeaveDialogListener(this)).setPositiveButton("发布", new PublishDialogListener(this)).show();

        } else {
            activity.finish();
        }
    }
}
