/*
 * Starts a ResetPasswordTask for the activity only when its validatePasswords check passes; a
 * failed check sends no request.
 */
package com.jaltanex.qd.ui.security;

import android.view.View;

class ResetPasswordClickListener implements View.OnClickListener {
    final ResetPasswordInActivity activity;

    ResetPasswordClickListener(ResetPasswordInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validatePasswords()) {
            new ResetPasswordTask(activity).execute();
        }
    }
}
