/*
 * Click handler that only shows a message on the activity's activity field, saying security data
 * has not been fetched yet and the user should wait.
 */
package com.jaltanex.qd.ui.security;

import android.view.View;

import com.devspark.appmsg.AppMsg;

class NotObtainedSecurityClickListener implements View.OnClickListener {
    final AfterRegisteringActivity activity;

    NotObtainedSecurityClickListener(AfterRegisteringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppMsg.makeText(activity.activity, "尚未获取密保数据，请等待获取密保数据", AppMsg.STYLE_CONFIRM).show();
    }
}
