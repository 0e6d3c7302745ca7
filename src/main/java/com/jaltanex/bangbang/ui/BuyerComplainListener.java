/*
 * Opens ComplainActivity for the sale item shown in Activity_sell_details, which it reaches
 * through the buyer menu listener's binder.
 */
package com.jaltanex.bangbang.ui;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.ui.personalcenter.ComplainActivity;

class BuyerComplainListener implements View.OnClickListener {
    final BuyerOverflowMenuListener menuListener;

    BuyerComplainListener(BuyerOverflowMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onClick(View v) {
        // The extras are the fixed "from" code "20" and the item's infoId, the same pair that
        // OwnerComplainListener sends.
        menuListener.binder.activity.startActivity(new Intent(menuListener.binder.activity.activity,
                ComplainActivity.class)
                .putExtra("from", "20")
                .putExtra("infoid", menuListener.binder.activity.infoId));
    }
}
