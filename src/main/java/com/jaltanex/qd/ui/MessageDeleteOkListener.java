/*
 * Confirm button of the delete dialog: it closes the dialog, then starts a MessageDeleteTask for
 * the activity and message held by the parent listener.
 */
package com.jaltanex.qd.ui;

import android.content.DialogInterface;

class MessageDeleteOkListener implements DialogInterface.OnClickListener {
    final MessageDeleteConfirmListener parent;

    MessageDeleteOkListener(MessageDeleteConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        new MessageDeleteTask(this.parent.activity, this.parent.message).execute(new Void[0]);
    }
}
