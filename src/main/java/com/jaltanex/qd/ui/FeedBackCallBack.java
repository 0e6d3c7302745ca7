/*
 * Handles the server's reply to a feedback submission. The JSON body becomes a Result, and an
 * error is shown as a toast. A reply carrying msg shows a thank-you toast and closes the feedback
 * screen.
 */
package com.jaltanex.qd.ui;

import com.jaltanex.qd.entity.Result;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.util.network.JsonUtils;

import net.tsz.afinal.http.AjaxCallBack;

class FeedBackCallBack extends AjaxCallBack {
    final FeedBackActivity activity;

    FeedBackCallBack(FeedBackActivity activityParam) {
        this.activity = activityParam;
    }

    public void onFeedBackResult(String t) {
        super.onSuccess(t);
        Result result = (Result) JsonUtils.fromJson(t, Result.class);
        // error is checked before msg. If both are null, nothing is shown and the screen stays
        // open.
        if (result.getError() != null) {
            CommonToast.createToast(this.activity.activity, result.getError()).showShort();
        } else if (result.getMsg() != null) {
            CommonToast.createToast(this.activity.activity, "感谢您对我们的支持，我们会做的更好！").showShort();
            this.activity.finish();
        }
    }

    @Override
    public void onSuccess(Object t) {
        onFeedBackResult((String) t);
    }
}
