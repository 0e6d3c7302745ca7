/*
 * Dismisses the reply screen's dialog and then finishes the activity without a transition, without
 * saving a draft.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class InfoReplyDismissListener implements View.OnClickListener {
    final InfoReplyActivity activity;

    InfoReplyDismissListener(InfoReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.finishNoOverridingTransition();
    }
}
