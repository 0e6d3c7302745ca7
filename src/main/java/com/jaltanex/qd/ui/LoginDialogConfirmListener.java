/*
 * Positive button of the login prompt. It starts MainActivity with the action extra set to
 * "login", then finishes the detail screen, so only the main screen remains for signing in.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class LoginDialogConfirmListener implements DialogInterface.OnClickListener {
    final CollectClickListener parent;

    LoginDialogConfirmListener(CollectClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.parent.activity.context.startActivity(new Intent(this.parent.activity.context, MainActivity.class).putExtra("action", "login"));
        ((Activity) this.parent.activity.context).finish();
    }
}
