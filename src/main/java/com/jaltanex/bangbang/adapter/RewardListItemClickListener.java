/*
 * Opens the reward information screen for the tapped reward-list row. It passes the item's id, the
 * account name as rewarder, the anonymity flag and the current city. The Context comes from the
 * load task's adapter, and RewardListLoadTask installs this listener after each load.
 */
package com.jaltanex.bangbang.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltanex.bangbang.entity.MySaleSimple;
import com.jaltanex.bangbang.ui.Activity_reward_information;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.LocationHelper;
import com.jaltanex.qd.util.Logger;

class RewardListItemClickListener implements AdapterView.OnItemClickListener {

    RewardListItemClickListener(
            RewardListLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    final RewardListLoadTask loadTask;

    @Override
    public void onItemClick(AdapterView<?> parent, View rows, int location,
                            long id) {
        // Every row is cast to MySaleSimple and opens the same screen; there is no type or mode
        // check here.
        MySaleSimple item = (MySaleSimple) parent.getItemAtPosition(location);
        Logger.debug("isAnonymous", "from list 悬赏 是否匿名：" + item.isniming);
        // The rewarder id is the current value of ConstantsPool.accountName, not a field of the
        // item. Role 61681 differs from the 61683 that the purchase and sale listeners pass.
        loadTask.adapter.context
                .startActivity(new Intent(loadTask.adapter.context,
                        Activity_reward_information.class)
                        .putExtra("infoid", String.valueOf(item.id))
                        .putExtra("rewarderId", ConstantsPool.accountName)
                        .putExtra("anonymous", item.isniming)
                        .putExtra("role", 61681)
                        .putExtra("sortAndType", "全部")
                        .putExtra("location", LocationHelper.currentCity));

    }

}
