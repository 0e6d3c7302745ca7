/*
 * Leaves the reply screen after saving a draft. collectContent runs first so the draft holds the
 * current input, then the dialog closes.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class InfoReplyExitConfirmListener implements View.OnClickListener {
    final InfoReplyActivity activity;

    InfoReplyExitConfirmListener(InfoReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.collectContent();
        activity.saveDraft();
        activity.dialog.dismiss();
        activity.finishNoOverridingTransition();
    }
}
