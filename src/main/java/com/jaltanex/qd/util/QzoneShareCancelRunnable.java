/*
 * Runs on the UI thread when a Qzone share is cancelled, reporting it to the callback as error -1
 * and showing an info message.
 */
package com.jaltanex.qd.util;

import com.devspark.appmsg.AppMsg;

class QzoneShareCancelRunnable implements Runnable {

    @Override
    public void run() {
        if(listener.task.callback!=null){
            listener.task.callback.onError(-1, "操作已取消");
        }
        AppMsg.makeText(listener.task.activity, "操作已取消", AppMsg.STYLE_INFO).show();
    }
    
    QzoneShareCancelRunnable(QzoneShareListener listener){
        this.listener = listener;
    }

    final QzoneShareListener listener;
}
