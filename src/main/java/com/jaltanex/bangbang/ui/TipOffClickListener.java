/*
 * Report entry used by several overflow menus. After the LoginRequiredClickListener base passes
 * the click to onLoggedInClick, it opens TipOffActivity with the activity's infoId and "from" set
 * to "10".
 */
package com.jaltanex.bangbang.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.ui.personalcenter.TipOffActivity;
import com.jaltanex.bangbang.uihelper.LoginRequiredClickListener;

class TipOffClickListener extends LoginRequiredClickListener {
    final Activity_reward_information activity;

    public TipOffClickListener(Activity_reward_information activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onLoggedInClick(View v) {
        activity.startActivity(new Intent(activity.activity, TipOffActivity.class)
                .putExtra("infoid", activity.infoId)
                .putExtra("from", "10"));
    }
}
