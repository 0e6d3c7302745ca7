/*
 * Runs on the UI thread after a Qzone share completes, notifying the task's callback when it is
 * set and showing a success message.
 */
package com.jaltanex.qd.util;

import com.devspark.appmsg.AppMsg;

class QzoneShareSuccessRunnable implements Runnable {

    @Override
    public void run() {
        if(listener.task.callback!=null){
            listener.task.callback.onSuccess();
        }
        AppMsg.makeText(listener.task.activity, "分享成功", AppMsg.STYLE_INFO).show();
    }
    
    QzoneShareSuccessRunnable(QzoneShareListener listener){
        this.listener =  listener;
    }

    final QzoneShareListener listener;
}
