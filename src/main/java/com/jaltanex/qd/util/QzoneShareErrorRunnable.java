/*
 * Runs on the UI thread when a Qzone share fails, showing the SDK error message and passing its
 * code and message to the task's callback, if any.
 */
package com.jaltanex.qd.util;

import com.devspark.appmsg.AppMsg;
import com.tencent.tauth.UiError;

class QzoneShareErrorRunnable implements Runnable {

    @Override
    public void run() {
        AppMsg.makeText(listener.task.activity, "分享出错"+error.errorMessage, AppMsg.STYLE_INFO).show();
        if(listener.task.callback!=null){
            listener.task.callback.onError(error.errorCode, error.errorMessage);
        }
    }
    
    QzoneShareErrorRunnable(QzoneShareListener listener, UiError e){
        this.listener = listener;
        this.error = e;
    }

    final QzoneShareListener listener;
    final UiError error;
}
