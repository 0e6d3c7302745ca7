/*
 * Negative button of the delete confirmation built by MessageDeleteConfirmListener. It only
 * dismisses the dialog, leaving the message in place.
 */
package com.jaltanex.qd.ui;

import android.content.DialogInterface;

class MessageDeleteCancelListener implements DialogInterface.OnClickListener {
    final MessageDeleteConfirmListener parent;

    MessageDeleteCancelListener(MessageDeleteConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
