/*
 * Closes the reply screen's dialog but leaves the activity open, so the user goes back to editing.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class InfoReplyDismissOnlyListener implements View.OnClickListener {
    final InfoReplyActivity activity;

    InfoReplyDismissOnlyListener(InfoReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
