/*
 * Each click creates a new menu binder for the action bar's right button and calls
 * onCountChanged(1) on it.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class RightButtonClickListener implements View.OnClickListener {
    final MySaledActivity activity;

    RightButtonClickListener(MySaledActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MySaledOverflowMenuBinder binder = new MySaledOverflowMenuBinder(activity, activity.actionBarHelper.right_button);
        binder.onCountChanged(1);
    }
}
