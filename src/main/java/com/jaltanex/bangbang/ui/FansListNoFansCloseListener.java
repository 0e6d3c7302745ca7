/*
 * Finishes FansListNoFansActivity when the bound view is clicked, so a tap closes the empty-fans
 * screen.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class FansListNoFansCloseListener implements View.OnClickListener {
    final FansListNoFansActivity activity;

    FansListNoFansCloseListener(FansListNoFansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
