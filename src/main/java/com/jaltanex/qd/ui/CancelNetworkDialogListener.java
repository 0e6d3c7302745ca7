/*
 * Dismisses the dialog its button was tapped in and does nothing else, whatever the button index.
 */
package com.jaltanex.qd.ui;

import android.content.DialogInterface;

class CancelNetworkDialogListener implements DialogInterface.OnClickListener {
    final BusinessNoteAllGroupsListFragment fragment;

    CancelNetworkDialogListener(BusinessNoteAllGroupsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
