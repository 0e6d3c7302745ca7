/*
 * Click handler that shows or hides the publish screen's location text; that visibility decides
 * whether the upload sends an address.
 */
package com.jaltanex.qd.ui;

import android.view.View;

class PublishToggleListener implements View.OnClickListener {
    final PublishInfoStreamActivity activity;

    PublishToggleListener(PublishInfoStreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.locationText.isShown()) {
            this.activity.locationText.setVisibility(8);
        } else {
            this.activity.locationText.setVisibility(0);
        }
    }
}
