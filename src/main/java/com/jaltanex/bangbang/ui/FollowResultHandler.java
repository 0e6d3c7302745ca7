/*
 * Takes the value returned by FollowTask and keeps it in activity.unusedCount for CancelFollowTask
 * to send later. It then switches the right action-bar button to the followed-state menu.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.bangbang.fragment.IntArgListener;
import com.tencent.mm.sdk.platformtools.Log;

class FollowResultHandler implements IntArgListener {
    final Activity_reward_information activity;
    public FollowResultHandler(Activity_reward_information activity, View view){
        this.activity = activity;
        this.view = view;
    }

    View view;

    @Override
    public void onIndexChanged(int index) {
        activity.unusedCount = index;
        Log.e("attentionid", String.valueOf(index));
        // Zero or negative values are still stored but leave the button's listener unchanged.
        if(index>0){
            activity.actionBarHelper.right_button.setOnClickListener(new FollowMenuClickListener(this));
        }
    }
}
