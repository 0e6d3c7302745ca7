/*
 * Refresh entry of the reward owner's overflow menu; a click calls refresh on the detail activity.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final RewardOverflowMenu owner;

    RefreshClickListener(RewardOverflowMenu owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.activity.refresh();
    }
}
