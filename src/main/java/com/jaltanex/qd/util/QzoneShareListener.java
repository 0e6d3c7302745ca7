/*
 * Receives the Qzone share result from the Tencent SDK and moves each outcome onto the task's
 * Activity UI thread as its own runnable; the response body on completion is not read.
 */
package com.jaltanex.qd.util;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QzoneShareListener implements IUiListener {

    @Override
    public void onComplete(JSONObject response) {
        task.activity.runOnUiThread(new QzoneShareSuccessRunnable(this));
    }

    @Override
    public void onCancel() {
        task.activity.runOnUiThread(new QzoneShareCancelRunnable(this));
    }

    @Override
    public void onError(UiError e) {
        task.activity.runOnUiThread(new QzoneShareErrorRunnable(this, e));
        
    }
    
    QzoneShareListener(QzoneShareTask task){
        this.task = task;
    }

    final QzoneShareTask task;
}
