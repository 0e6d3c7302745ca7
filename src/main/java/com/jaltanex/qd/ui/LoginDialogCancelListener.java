/*
 * Negative button of the login prompt shown by CollectClickListener. It cancels and dismisses the
 * dialog and leaves the collected state unchanged.
 */
package com.jaltanex.qd.ui;

import android.content.DialogInterface;

class LoginDialogCancelListener implements DialogInterface.OnClickListener {
    final CollectClickListener parent;

    LoginDialogCancelListener(CollectClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        dialogInterface.dismiss();
    }
}
