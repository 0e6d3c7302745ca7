/*
 * Follow entry of the reward overflow menu; its click, routed through LoginRequiredClickListener's
 * onLoggedInClick hook, calls loadAnswers on the detail activity.
 */
package com.jaltanex.bangbang.ui;

import android.content.Context;
import android.view.View;

import com.jaltanex.bangbang.uihelper.LoginRequiredClickListener;

class FollowMenuHelper extends LoginRequiredClickListener {
    final RewardOverflowMenu owner;

    FollowMenuHelper(RewardOverflowMenu owner, Context context){
        super(context);
        this.owner = owner;
    }
    @Override
    public void onLoggedInClick(View v) {
        owner.activity.loadAnswers();
    }
}
