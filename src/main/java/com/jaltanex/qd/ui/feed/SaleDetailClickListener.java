/*
 * Opens a sale item's detail screen on a tap, choosing the screen by ownership. When the logged-in
 * uid equals the item's USER_ID as a string, MySaledActivity gets only the id, the item and the
 * seller id. Any other viewer gets Activity_sell_details, which adds category, location, refresh
 * time and the same 61681/61683 role extra used by RewardInfoClickListener.
 */
package com.jaltanex.qd.ui.feed;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.entity.SaleOrRewardInfoItem;
import com.jaltanex.bangbang.ui.Activity_sell_details;
import com.jaltanex.bangbang.ui.MySaledActivity;
import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.qd.util.Logger;

class SaleDetailClickListener implements View.OnClickListener {
    private SaleOrRewardInfoItem item;
    final PersonalBangEntryListActivity activity;
    public SaleDetailClickListener(PersonalBangEntryListActivity activity,SaleOrRewardInfoItem item){
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Logger.debug("isAnonymous", "出售者是否匿名，传值" + item.isniming);
        // The comparison is between strings, so USER_ID is converted with String.valueOf before it
        // is matched against LoginChecker.getUid().
        if (LoginChecker.getUid().equals(String.valueOf(item.USER_ID))) {

            activity.activity.startActivity(new Intent(activity.activity, MySaledActivity.class)
                    .putExtra("infoid", String.valueOf(item.id))
                    .putExtra("sale", item)
                    .putExtra("sellerid", String.valueOf(item.USER_ID)));

        } else {
            activity.activity.startActivity(new Intent(activity.activity,
                    Activity_sell_details.class)
                    .putExtra("infoid", String.valueOf(item.id))
                    .putExtra("sortAndType", item.leibie)
                    .putExtra("location", item.FaBuDiZhi)
                    .putExtra("sale", item)
                    .putExtra("sellerid", String.valueOf(item.USER_ID))
                    .putExtra("saleAddTime", item.shuaxintime)
                    .putExtra("role",
                            LoginChecker.getUid().equals(
                                    String.valueOf(item.USER_ID)) ? 61681
                                    : 61683));
        }

    }

}
