/*
 * Links LoginChecker to LoginRequiredClickListener: once the check finds a logged-in user, it
 * passes the clicked view on to onLoggedInClick.
 */
package com.jaltanex.bangbang.uihelper;

import android.content.Context;
import android.view.View;

class ClickLoginChecker extends LoginChecker {

    final LoginRequiredClickListener listener;
    final View v;

    ClickLoginChecker(LoginRequiredClickListener listener, Context ctx,
                      View v) {
        super(ctx);
        this.listener = listener;
        this.v = v;
    }

    @Override
    public void onLoggedIn() {
        listener.onLoggedInClick(v);
    }

}
