/*
 * Closes the fans list screen by finishing its activity when the bound view is clicked.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class FansListCloseListener implements View.OnClickListener {
    final FansListActivity activity;

    FansListCloseListener(FansListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
