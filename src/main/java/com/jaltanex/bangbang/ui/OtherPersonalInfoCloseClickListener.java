/*
 * Click handler that finishes the other user's profile screen, returning to whatever screen lies
 * beneath it.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class OtherPersonalInfoCloseClickListener implements View.OnClickListener {
    final OtherPersonalInfoActivity activity;

    OtherPersonalInfoCloseClickListener(OtherPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
