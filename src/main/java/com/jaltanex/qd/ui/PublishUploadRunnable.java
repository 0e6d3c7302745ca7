/*
 * Background upload of a new post. It builds AjaxParams from the account, the trimmed text, an
 * optional image and an optional city, then calls UserApi.insertSyq. Control then passes to
 * PublishResultRunnable, or to PublishFailureRunnable on any exception, both on the UI thread.
 */
package com.jaltanex.qd.ui;

import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.LocationHelper;

import net.tsz.afinal.http.AjaxParams;

class PublishUploadRunnable implements Runnable {
    /**
     * Written on the upload thread before runOnUiThread posts PublishResultRunnable, which reads
     * it afterwards.
     */
    boolean success;
    final PublishSubmitListener owner;

    PublishUploadRunnable(PublishSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            AjaxParams params = new AjaxParams();
            params.put("uid", ConstantsPool.accountName);
            params.put("message", this.owner.activity.contentEdit.getText().toString().trim());
            if (this.owner.activity.imageStream != null) {
                params.put("Image", this.owner.activity.imageStream);
            }
            // The city is sent only while the location text is visible on screen.
            if (this.owner.activity.locationText.isShown()) {
                params.put("address", LocationHelper.getCurrentCity());
            }
            ResultEntity r = UserApi.insertSyq(params);
            if (r.getResult().equals("1")) {
                this.success = true;
            } else {
                this.success = false;
            }
            this.owner.activity.runOnUiThread(new PublishResultRunnable(this, r));
        } catch (Exception e) {
            e.printStackTrace();
            this.owner.activity.runOnUiThread(new PublishFailureRunnable(this));
        }
    }
}
