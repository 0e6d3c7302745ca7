/*
 * On a tap, opens the reward detail screen for one list item. The screen receives the item, its
 * id, category, location and poster id. It also gets a role extra: 61681 when the logged-in uid
 * string equals the item's USER_ID as a string, and 61683 otherwise.
 */
package com.jaltanex.qd.ui.feed;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.entity.SaleOrRewardInfoItem;
import com.jaltanex.bangbang.ui.Activity_reward_information;
import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.qd.util.Logger;

class RewardInfoClickListener implements View.OnClickListener {
    private SaleOrRewardInfoItem item;
    final PersonalBangEntryListActivity activity;
    public RewardInfoClickListener(PersonalBangEntryListActivity activity,SaleOrRewardInfoItem item){
        this.activity = activity;
        this.item = item;
    }
    @Override
    public void onClick(View v) {
        Logger.debug("isAnonymous", "悬赏是否匿名，传值："+item.isniming);

        activity.activity.startActivity(new Intent(activity.activity,Activity_reward_information.class).putExtra("infoid", String.valueOf(item.id))
                .putExtra("sortAndType", item.leibie).putExtra("location",item.FaBuDiZhi)
                .putExtra("reward",item).putExtra("rewarderId", String.valueOf(item.USER_ID)).putExtra(
                        "role",LoginChecker.getUid().equals(String.valueOf(item.USER_ID))?61681:61683));

    }
}
