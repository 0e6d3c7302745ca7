/*
 * Menu entry action that asks the sold-item activity to reload its seller info when the offline
 * entry is tapped.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class MySaledOfflineClickListener implements View.OnClickListener {
    final MySaledOverflowMenuClickListener parent;

    MySaledOfflineClickListener(MySaledOverflowMenuClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.loadSellerInfo();
    }
}
