/*
 * Recolours the anonymousBox text whenever its checked state changes, with one fixed colour when
 * checked and another when unchecked. InfoReplySubmitTask reads the same checked state when it is
 * created.
 */
package com.jaltanex.bangbang.ui;

import android.graphics.Color;
import android.widget.CompoundButton;

class InfoReplyCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final InfoReplyActivity activity;

    InfoReplyCheckedChangeListener(InfoReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.anonymousBox.setTextColor(Color.parseColor("#4c8dcc"));
        } else {
            activity.anonymousBox.setTextColor(Color.parseColor("#919191"));
        }
    }
}
