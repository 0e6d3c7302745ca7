/*
 * UI-thread step after the upload returns a ResultEntity. It closes the progress dialog and reads
 * the success flag that the upload thread set before posting this runnable.
 */
package com.jaltanex.qd.ui;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.entity.ResultEntity;

class PublishResultRunnable implements Runnable {
    final PublishUploadRunnable owner;
    final ResultEntity result;

    PublishResultRunnable(PublishUploadRunnable owner, ResultEntity result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        this.owner.owner.activity.dismissProgressDialog();
        if (this.owner.success) {
            AppMsg.makeText(this.owner.owner.activity.hostActivity, "发送成功", AppMsg.STYLE_INFO).show();
            // On success the screen finishes with -1 (RESULT_OK); on failure it stays open and
            // shows the server's error.
            this.owner.owner.activity.setResult(-1);
            this.owner.owner.activity.finish();
            return;
        }
        AppMsg.makeText(this.owner.owner.activity.hostActivity, "发布失败，" + this.result.getError(), AppMsg.STYLE_ALERT).show();
    }
}
