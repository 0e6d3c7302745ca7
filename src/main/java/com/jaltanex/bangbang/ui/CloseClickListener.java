/*
 * Closes CityActivity when the bound view is clicked, finishing it without setting a result.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final CityActivity activity;

    CloseClickListener(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
