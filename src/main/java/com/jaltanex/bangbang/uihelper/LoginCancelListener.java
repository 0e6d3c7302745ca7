/*
 * Negative-button handler for the login prompt: it only closes the dialog, so onLoggedIn is not
 * called.
 */
package com.jaltanex.bangbang.uihelper;

import android.content.DialogInterface;

class LoginCancelListener implements DialogInterface.OnClickListener {

    final LoginChecker checker;

    LoginCancelListener(LoginChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
