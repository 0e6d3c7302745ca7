/*
 * Refresh entry of the sale overflow menu; a click calls loadBuyers on the sale details activity.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class SellRefreshClickListener implements View.OnClickListener {
    final SellOverflowMenu owner;

    SellRefreshClickListener(SellOverflowMenu owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.activity.loadBuyers();
    }
}
