/*
 * Dialog button handler that ends the app by killing its own process at once, so the normal
 * activity finish callbacks are skipped.
 */
package com.jaltanex.qd.ui;

import android.content.DialogInterface;
import android.os.Process;

class MainExitListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainExitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Process.killProcess(Process.myPid());
    }
}
