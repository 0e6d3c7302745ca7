/*
 * Handles the direct-leave button of BackClickListener's dialog: it dismisses the dialog and
 * finishes AddquestionActivity without publishing anything.
 */
package com.jaltanex.bangbang.ui;

import android.content.DialogInterface;

class LeaveDialogListener implements DialogInterface.OnClickListener {
    final BackClickListener listener;

    LeaveDialogListener(BackClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        listener.activity.finish();
    }
}
