/*
 * Positive-button handler of the login prompt; it calls showBehind with 4096 on the main activity
 * of the menu listener's fragment.
 */
package com.jaltanex.qd.ui.feed;

import android.content.DialogInterface;

class LoginClickListener implements DialogInterface.OnClickListener {
    final MainMenuClickListener listener;

    LoginClickListener(MainMenuClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.fragment.mainActivity.showBehind(4096);
    }
}
