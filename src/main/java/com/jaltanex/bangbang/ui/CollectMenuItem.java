/*
 * Menu entry that, once LoginRequiredClickListener's login check passes, starts CancelCollectTask
 * for the current item.
 */
package com.jaltanex.bangbang.ui;

import android.content.Context;
import android.view.View;

import com.jaltanex.bangbang.uihelper.LoginRequiredClickListener;

class CollectMenuItem extends LoginRequiredClickListener {
    final Activity_sell_details activity;

    public CollectMenuItem(Activity_sell_details activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onLoggedInClick(View v) {
        new CancelCollectTask(activity, activity.actionBarHelper.right_button).
                execute();
        // The button is refreshed right away without waiting for the task's reply, and the task
        // refreshes it again on success.
        activity.refreshRightButton(activity.actionBarHelper.right_button);
    }
}
