/*
 * Negative-button handler of the prompt built in MainMenuClickListener.isNotLoggedIn; dismissing
 * the dialog is its only effect.
 */
package com.jaltanex.qd.ui.feed;

import android.content.DialogInterface;

class CancelLoginClickListener implements DialogInterface.OnClickListener {
    final MainMenuClickListener listener;

    CancelLoginClickListener(MainMenuClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
