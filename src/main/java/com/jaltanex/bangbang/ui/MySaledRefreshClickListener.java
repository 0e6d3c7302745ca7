/*
 * Menu entry action that reloads the bought list of the sold-item activity when the refresh entry
 * is tapped.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class MySaledRefreshClickListener implements View.OnClickListener {
    final MySaledOverflowMenuClickListener parent;

    MySaledRefreshClickListener(MySaledOverflowMenuClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.loadBoughtList();
    }
}
