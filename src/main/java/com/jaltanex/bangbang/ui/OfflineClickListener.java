/*
 * Offline entry of the reward owner's overflow menu; a click calls loadRecommended on the detail
 * activity.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class OfflineClickListener implements View.OnClickListener {
    final RewardOverflowMenu owner;

    OfflineClickListener(RewardOverflowMenu owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.activity.loadRecommended();
    }
}
