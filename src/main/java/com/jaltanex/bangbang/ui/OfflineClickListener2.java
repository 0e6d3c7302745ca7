package com.jaltanex.bangbang.ui;

import android.view.View;

class OfflineClickListener2 implements View.OnClickListener {
    final OverflowMenuClickListener2 parent;

    OfflineClickListener2(OverflowMenuClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Only reloads seller info. No request is sent from this listener.
        parent.activity.loadSellerInfo();
    }
}
