/*
 * Click handler on the publish screen that starts picking a picture through the screen's
 * locationHelper.
 */
package com.jaltanex.qd.ui;

import android.view.View;

class PublishLoadMoreListener implements View.OnClickListener {
    final PublishInfoStreamActivity activity;

    PublishLoadMoreListener(PublishInfoStreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.locationHelper.pickPicture();
    }
}
