/*
 * Close button handler that reports -1 (Activity.RESULT_OK) to the caller and then finishes the
 * invitation screen.
 */
package com.jaltanex.qd.ui;

import android.view.View;

class InvitationCloseListener implements View.OnClickListener {
    final InvitationCodeActivity activity;

    InvitationCloseListener(InvitationCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.setResult(-1);
        this.activity.finish();
    }
}
