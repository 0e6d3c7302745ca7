/*
 * Dialog button handler for MainActivity that only cancels the dialog, which also fires any cancel
 * listener set on it.
 */
package com.jaltanex.qd.ui;

import android.content.DialogInterface;

class MainCancelListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
