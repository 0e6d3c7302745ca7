/*
 * Click handler that opens the answer-reward screen for a feed item. From the item type it decides
 * which of the item's two user ids is the answerer and which is the rewarder. It then derives the
 * viewer's role code by comparing both ids with the logged-in uid. It starts the activity with
 * request code 2000, so the hosting activity receives the result.
 */
package com.jaltanex.qd.ui.feed;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.ui.Activity_answer_reward;
import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.qd.entity.DynamicItem;

public class AnswerRewardClickListener  implements View.OnClickListener {
		private DynamicItem item;
		final DynamicItemHolder holder;
		/**
		 * Set to true by the constructor and recomputed on each click from jiaobiao; for 3 or any
		 * value outside 0 to 4, the previous value is kept.
		 */
		boolean allowAssignBest = false;
		public AnswerRewardClickListener(DynamicItemHolder holder,DynamicItem item){
			this.holder = holder;
			allowAssignBest = true;  
			this.item = item;
		}
		public void onClick(View v){
			// Defaults are answerer = puid and rewarder = 0, which stay in force for any type
			// other than 12 or 23; type 23 swaps the roles so auid is the answerer.
			int rewenr = item.puid;
			int rewarder = 0;
			if(item.type==12){
				rewenr = item.puid;
				rewarder = item.auid;
			}else if(item.type == 23){
				rewenr = item.auid;
				rewarder = item.puid;
			}
			if (item.jiaobiao == 1 || item.jiaobiao == 2 || item.jiaobiao == 4) {
				allowAssignBest = false;
			} else if (item.jiaobiao == 0) {
				allowAssignBest = true;
			}
			
			// A rewarder match is checked first: if the logged-in uid equals both ids, 0xf0f1 is
			// sent; with rewarder 0 and no answerer match, 0xf0f3 is sent.
			holder.host.activity.context.startActivityForResult(new Intent(holder.host.activity.context, Activity_answer_reward.class)
				.putExtra("answerinfoid", String.valueOf(item.foreignid))
				.putExtra("role", rewarder == LoginChecker.getUidInt() ? 0xf0f1 :rewenr == LoginChecker.getUidInt() ? 0xf0f2 : 0xf0f3)
				.putExtra("titleforReward", item.BiaoTi)
				.putExtra("leibie", item.leibie)
				.putExtra("rewardId", String.valueOf(rewarder))
				.putExtra("location", item.FaBuDiZhi).putExtra("price", String.valueOf(item.JinBiShu)).putExtra("isanonymous", false)
				.putExtra("allowAssignBest", allowAssignBest)
				.putExtra("answerId", String.valueOf(rewenr)), 2000);
		}
	}
