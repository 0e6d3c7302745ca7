/*
 * Count callback that, when given 1, binds the stored view's click to the CollectMenuClickListener
 * menu, which reads the activity and view back from this handler.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.bangbang.fragment.IntValueCallback;

class CollectResultHandler implements IntValueCallback {
    final Activity_reward_information activity;
    public CollectResultHandler(Activity_reward_information activity, View view){
        this.activity = activity;
        this.view = view;
    }

    View view;

    @Override
    public void onCountChanged(int count) {

        // Any count other than 1 leaves the view's listener unchanged.
        switch (count) {

            case 1:
                view.setOnClickListener(new CollectMenuClickListener(this));
        }
    }
}
