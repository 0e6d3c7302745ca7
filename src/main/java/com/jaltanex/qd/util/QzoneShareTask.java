/*
 * Starts a Qzone share with the given parameters. The outcome arrives through a
 * QzoneShareListener, whose runnables read this task's activity and callback fields.
 */
package com.jaltanex.qd.util;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.Tencent;

final class QzoneShareTask implements Runnable{

    QzoneShareTask(Tencent tencent, Activity activity, Bundle params, ShareCallback callback){
        this.tencent = tencent;
        this.activity = activity;
        this.bundle = params;
        this.callback = callback;
    }
    @Override
    public void run() {
        tencent.shareToQzone(activity, bundle, new QzoneShareListener(this));
    }
    
    final Tencent tencent;
    final Activity activity;
    final Bundle bundle;
    final ShareCallback callback;
}
