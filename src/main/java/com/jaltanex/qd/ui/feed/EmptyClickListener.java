/*
 * Set on the title of a give row by SaleRewardMessageHolder.bindGive; clicking that title has no
 * effect.
 */
package com.jaltanex.qd.ui.feed;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final SaleRewardMessageHolder holder;

    EmptyClickListener(SaleRewardMessageHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
    }
}
