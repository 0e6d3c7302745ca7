/*
 * Positive-button handler for the login prompt. Inside MainActivity it calls showBehind on the
 * sliding menu; from any other context it starts MainActivity with the "action" extra set to
 * "login".
 */
package com.jaltanex.bangbang.uihelper;

import android.content.DialogInterface;
import android.content.Intent;

import com.jaltanex.qd.ui.MainActivity;

class LoginConfirmListener implements DialogInterface.OnClickListener {
    final LoginChecker checker;

    LoginConfirmListener(LoginChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (checker.context instanceof MainActivity)
            ((MainActivity) checker.context).getSlidingMenu().showBehind(
                    4096);
        else {
            checker.context.startActivity(new Intent(checker.context,
                    MainActivity.class).putExtra("action", "login"));
        }
    }
}
