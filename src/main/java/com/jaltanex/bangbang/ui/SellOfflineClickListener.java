/*
 * Offline entry of the sale overflow menu; a click calls loadSaleInfo on the sale details
 * activity.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class SellOfflineClickListener implements View.OnClickListener {
    final SellOverflowMenu owner;

    SellOfflineClickListener(SellOverflowMenu owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.activity.loadSaleInfo();
    }
}
