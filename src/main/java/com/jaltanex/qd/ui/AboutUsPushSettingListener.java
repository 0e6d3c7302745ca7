/*
 * Click handler on the about screen that opens PushSettingActivity, using the about activity's own
 * activity field as the Intent context.
 */
package com.jaltanex.qd.ui;

import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.widget.PushSettingActivity;

class AboutUsPushSettingListener implements View.OnClickListener {
    final AboutUsActivity activity;

    AboutUsPushSettingListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity.activity, PushSettingActivity.class));
    }
}
