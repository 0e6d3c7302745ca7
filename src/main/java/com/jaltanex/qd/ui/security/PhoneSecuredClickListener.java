/*
 * Click handler used when a phone number is already bound; it shows a message saying the phone
 * security setting can only be changed by contacting support.
 */
package com.jaltanex.qd.ui.security;

import android.view.View;

import com.devspark.appmsg.AppMsg;

class PhoneSecuredClickListener implements View.OnClickListener {
    final FetchSecurityDataTask task;

    PhoneSecuredClickListener(FetchSecurityDataTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        AppMsg.makeText(task.activity.activity, "您已设置过手机密保，如需修改请联系我们", AppMsg.STYLE_CONFIRM).show();
    }
}
