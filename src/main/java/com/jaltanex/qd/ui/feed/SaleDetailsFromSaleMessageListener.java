/*
 * Opens Activity_sell_details with the item's info id, category, location and add time, passing
 * item.puid, the row's target, as sellerid; role is fixed at 61683.
 */
package com.jaltanex.qd.ui.feed;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.ui.Activity_sell_details;

class SaleDetailsFromSaleMessageListener implements View.OnClickListener {
    final SaleRewardMessageHolder holder;

    SaleDetailsFromSaleMessageListener(SaleRewardMessageHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.owner.activity.activity.startActivity(new Intent(holder.owner.activity.activity, Activity_sell_details.class).putExtra("infoid", String.valueOf(holder.item.xinxiid)).putExtra("sortAndType", holder.item.leibie).putExtra("location", holder.item.FaBuDiZhi).putExtra("sellerid", String.valueOf(holder.item.puid)).putExtra("saleAddTime", holder.item.addtime).putExtra("role", 61683));
    }
}
