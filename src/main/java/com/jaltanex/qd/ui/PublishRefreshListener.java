/*
 * Click handler on the publish screen that starts taking a photo through the screen's
 * locationHelper.
 */
package com.jaltanex.qd.ui;

import android.view.View;

class PublishRefreshListener implements View.OnClickListener {
    final PublishInfoStreamActivity activity;

    PublishRefreshListener(PublishInfoStreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.locationHelper.takePhoto();
    }
}
