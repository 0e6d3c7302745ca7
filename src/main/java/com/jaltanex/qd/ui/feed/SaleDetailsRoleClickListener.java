/*
 * Opens Activity_sell_details with the item's auid as seller and chooses role by string
 * comparison: 61681 when LoginChecker.getUid() equals String.valueOf(item.puid), else 61683. E.g.
 * "42" and puid 42 give 61681.
 */
package com.jaltanex.qd.ui.feed;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.ui.Activity_sell_details;
import com.jaltanex.bangbang.uihelper.LoginChecker;

class SaleDetailsRoleClickListener implements View.OnClickListener {
    final AttentionMessageHolder holder;

    SaleDetailsRoleClickListener(AttentionMessageHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.owner.activity.activity.startActivity(new Intent(holder.owner.activity.activity, Activity_sell_details.class).putExtra("infoid", String.valueOf(holder.item.xinxiid)).putExtra("sortAndType", holder.item.leibie).putExtra("location", holder.item.FaBuDiZhi).putExtra("sellerid", String.valueOf(holder.item.auid)).putExtra("saleAddTime", holder.item.addtime).putExtra("role", LoginChecker.getUid().equals(String.valueOf(holder.item.puid)) ? 61681 : 61683));
    }
}
