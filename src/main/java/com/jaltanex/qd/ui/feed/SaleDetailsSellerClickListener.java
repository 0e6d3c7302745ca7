/*
 * Opens Activity_sell_details with sellerid set to the activity's targetUid, the uid whose feed is
 * loaded, rather than a uid from the item; role is fixed at 61683.
 */
package com.jaltanex.qd.ui.feed;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.ui.Activity_sell_details;

class SaleDetailsSellerClickListener implements View.OnClickListener {
    final SaleRewardMessageHolder holder;

    SaleDetailsSellerClickListener(SaleRewardMessageHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.owner.activity.activity.startActivity(new Intent(holder.owner.activity.activity, Activity_sell_details.class).putExtra("infoid", String.valueOf(holder.item.xinxiid)).putExtra("sortAndType", holder.item.leibie).putExtra("location", holder.item.FaBuDiZhi).putExtra("sellerid", String.valueOf(holder.owner.activity.targetUid)).putExtra("saleAddTime", holder.item.addtime).putExtra("role", 61683));
    }
}
