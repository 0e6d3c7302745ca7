/*
 * Action that SellMenuRebuilder hands to HasBoughtSellFragment through setInfo. Performing it
 * hides the activity's progress indicator.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.bangbang.contract.Action;

class RefreshCallback implements Action {
    final Activity_sell_details activity;

    RefreshCallback(Activity_sell_details activity) {
        this.activity = activity;
    }

    @Override
    public void perform() {
        activity.hideProgress();
    }
}
