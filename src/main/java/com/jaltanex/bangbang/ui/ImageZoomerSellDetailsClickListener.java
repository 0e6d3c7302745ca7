/*
 * Leaves the image zoom screen for the sell-details screen: it starts Activity_sell_details and
 * then finishes the zoom activity, so the zoomer is not left on the back stack.
 */
package com.jaltanex.bangbang.ui;

import android.content.Intent;
import android.view.View;

final class ImageZoomerSellDetailsClickListener implements View.OnClickListener {
    final ImageZoomerActivity activity;

    ImageZoomerSellDetailsClickListener(ImageZoomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Activity_sell_details.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
