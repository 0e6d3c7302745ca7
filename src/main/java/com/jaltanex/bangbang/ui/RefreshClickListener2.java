package com.jaltanex.bangbang.ui;

import android.view.View;

class RefreshClickListener2 implements View.OnClickListener {
    final OverflowMenuClickListener2 parent;

    RefreshClickListener2(OverflowMenuClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Delegates entirely to the activity and holds no state.
        parent.activity.loadBoughtList();
    }
}
