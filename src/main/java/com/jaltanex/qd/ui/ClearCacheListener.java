/*
 * Handles a tap on the about screen's clear-cache control. It runs CacheCleaner.clearCache for the
 * activity and reports the outcome in an AppMsg.
 */
package com.jaltanex.qd.ui;

import android.view.View;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.util.CacheCleaner;

class ClearCacheListener implements View.OnClickListener {
    final AboutUsActivity activity;

    ClearCacheListener(AboutUsActivity activityParam) {
        activity = activityParam;
    }

    @Override
    public void onClick(View v) {
        CacheCleaner cleaner = new CacheCleaner(activity.activity);
        try {
            cleaner.clearCache();
            AppMsg.makeText(activity.activity, "清理完成", AppMsg.STYLE_INFO).show();
        } catch (Exception e) {
            AppMsg.makeText(activity.activity, "您已经清理过，不需清理", AppMsg.STYLE_INFO).show();
            e.printStackTrace();
        }
    }
}
