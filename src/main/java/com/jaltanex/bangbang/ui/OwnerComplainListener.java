/*
 * Opens ComplainActivity for the current sale item from the owner menu, reaching
 * Activity_sell_details through the menu listener's binder.
 */
package com.jaltanex.bangbang.ui;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.ui.personalcenter.ComplainActivity;

class OwnerComplainListener implements View.OnClickListener {
    final OwnerOverflowMenuListener menuListener;

    OwnerComplainListener(OwnerOverflowMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onClick(View v) {
        // Passes "from" as "20" and the item's infoId, the same extras that BuyerComplainListener
        // sends.
        menuListener.binder.activity.startActivity(new Intent(menuListener.binder.activity.activity,
                ComplainActivity.class)
                .putExtra("from", "20")
                .putExtra("infoid", menuListener.binder.activity.infoId));
    }
}
