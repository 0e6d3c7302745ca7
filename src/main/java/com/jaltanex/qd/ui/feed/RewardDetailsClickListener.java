/*
 * Opens Activity_reward_information like RewardAuthorClickListener, except that rewarderId is the
 * activity's targetUid, the uid whose feed DynamicLoadTask loads, rather than a uid from the item.
 */
package com.jaltanex.qd.ui.feed;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.ui.Activity_reward_information;

class RewardDetailsClickListener implements View.OnClickListener {
    final SaleRewardMessageHolder holder;

    RewardDetailsClickListener(SaleRewardMessageHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.owner.activity.activity.startActivity(new Intent(holder.owner.activity.activity, Activity_reward_information.class).putExtra("infoid", String.valueOf(holder.item.xinxiid)).putExtra("sortAndType", holder.item.leibie).putExtra("location", holder.item.FaBuDiZhi).putExtra("rewarderId", String.valueOf(holder.owner.activity.targetUid)));
    }
}
