/*
 * Dialog button handler for MainActivity that closes the dialog with dismiss, so no cancel
 * listener runs, unlike with cancel.
 */
package com.jaltanex.qd.ui;

import android.content.DialogInterface;

class MainDismissListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
