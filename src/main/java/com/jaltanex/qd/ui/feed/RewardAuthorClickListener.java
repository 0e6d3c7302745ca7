/*
 * Opens Activity_reward_information when the title is clicked, passing the item's info id,
 * category and location. rewarderId is the item's auid, the actor of the row, converted to a
 * string.
 */
package com.jaltanex.qd.ui.feed;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.ui.Activity_reward_information;

class RewardAuthorClickListener implements View.OnClickListener {
    final AttentionMessageHolder holder;

    RewardAuthorClickListener(AttentionMessageHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.owner.activity.activity.startActivity(new Intent(holder.owner.activity.activity, Activity_reward_information.class).putExtra("infoid", String.valueOf(holder.item.xinxiid)).putExtra("sortAndType", holder.item.leibie).putExtra("location", holder.item.FaBuDiZhi).putExtra("rewarderId", String.valueOf(holder.item.auid)));
    }
}
