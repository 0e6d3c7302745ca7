/*
 * Click handler that opens the reward information screen for a feed item, passing its info id,
 * category, location and poster id. The role extra is 0xf0f1 when the logged-in uid equals the
 * poster's uid and 0xf0f3 otherwise. Unlike the answer-reward listener, there is no third role and
 * no result is requested.
 */
package com.jaltanex.qd.ui.feed;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.ui.Activity_reward_information;
import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.qd.entity.DynamicItem;
import com.jaltanex.qd.util.Logger;

public class RewardClickListener implements View.OnClickListener  {
		private DynamicItem item;
		final DynamicItemHolder holder;
		public RewardClickListener(DynamicItemHolder holder,DynamicItem item){
			this.holder = holder;
			this.item = item;
		}
		public void onClick(View v){
			// 悬赏者是否匿名，传值0

			Logger.debug("isAnonymous", "悬赏是否匿名，传值：" + "0");

				
			
			holder.host.activity.context.startActivity(new Intent(holder.host.activity.context,
					Activity_reward_information.class).putExtra("infoid", String.valueOf(item.xinxiid))
					.putExtra("sortAndType", item.leibie).putExtra("location", item.FaBuDiZhi).
					
					putExtra("role",
							LoginChecker.getUidInt() == item.puid ? 0xf0f1 :0xf0f3)
					.putExtra("rewarderId", String.valueOf(item.puid)));
		}
	}
