/*
 * Runs on the UI thread after PublishUploadRunnable throws: it closes the progress dialog and
 * shows an alert asking the user to check the network and retry.
 */
package com.jaltanex.qd.ui;

import com.devspark.appmsg.AppMsg;

class PublishFailureRunnable implements Runnable {
    final PublishUploadRunnable owner;

    PublishFailureRunnable(PublishUploadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.activity.dismissProgressDialog();
        AppMsg.makeText(this.owner.owner.activity.hostActivity, "发布失败，请检查网络后再尝试发送", AppMsg.STYLE_ALERT).show();
    }
}
