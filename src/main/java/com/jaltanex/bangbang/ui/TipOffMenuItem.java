/*
 * Menu entry that, after LoginRequiredClickListener's login check, opens TipOffActivity for the
 * current sale item.
 */
package com.jaltanex.bangbang.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.ui.personalcenter.TipOffActivity;
import com.jaltanex.bangbang.uihelper.LoginRequiredClickListener;

class TipOffMenuItem extends LoginRequiredClickListener {
    final Activity_sell_details activity;

    public TipOffMenuItem(Activity_sell_details activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onLoggedInClick(View v) {
        // Sends the item's infoId with "from" set to "20", the same extras the complaint listeners
        // send to ComplainActivity.
        activity.startActivity(new Intent(activity.activity, TipOffActivity.class).
                putExtra("infoid", activity.infoId).
                putExtra("from", "20"));

    }
}
