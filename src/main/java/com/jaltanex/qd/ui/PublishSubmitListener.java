/*
 * Submit handler on the publish screen: it opens a progress dialog, logs the request line with the
 * account and the trimmed text, then uploads on a new thread.
 */
package com.jaltanex.qd.ui;

import android.view.View;

import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.Logger;

class PublishSubmitListener implements View.OnClickListener {
    final PublishInfoStreamActivity activity;

    PublishSubmitListener(PublishInfoStreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showProgressDialog("正在发布..");
        Logger.error("update_new", UserApi.userApiUrl + "?Method=insertsyq&uid=" + ConstantsPool.accountName + "&message=" + this.activity.contentEdit.getText().toString().trim());
        // The network call runs off the UI thread, and PublishUploadRunnable posts its result back
        // through runOnUiThread.
        new Thread(new PublishUploadRunnable(this)).start();
    }
}
