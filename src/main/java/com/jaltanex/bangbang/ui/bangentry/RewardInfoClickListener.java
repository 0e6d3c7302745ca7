/*
 * Opens the reward detail screen for one list item, passing its id, category, location, the item
 * itself and the poster's id as intent extras.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.entity.SaleOrRewardInfoItem;
import com.jaltanex.bangbang.ui.Activity_reward_information;
import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.qd.util.Logger;

//给帮列表Item设置响应
public class RewardInfoClickListener implements View.OnClickListener{
	final SightSeeingFragment$SaleOrRewardInforAdapter adapter;
	private SaleOrRewardInfoItem item;
	public RewardInfoClickListener(SightSeeingFragment$SaleOrRewardInforAdapter adapter, SaleOrRewardInfoItem item){
		this.adapter = adapter;
		this.item = item;
	}
	@Override
	public void onClick(View v) {
		Logger.debug("isAnonymous", "悬赏是否匿名，传值："+item.isniming);
		// The role extra is 61681 when the logged-in uid equals the poster's USER_ID as a string
		// and 61683 otherwise.
		adapter.activity.startActivity(new Intent(adapter.activity, Activity_reward_information.class)
		.putExtra("infoid", String.valueOf(item.id))
		.putExtra("sortAndType", item.leibie)
		.putExtra("location", item.FaBuDiZhi)
		.putExtra("reward", item)
		.putExtra("rewarderId", String.valueOf(item.USER_ID))
		.putExtra("role", LoginChecker.getUid().equals(String.valueOf(item.USER_ID)) ? 61681 : 61683));
	}
}
