/*
 * Handles a tap in the user's own answer list. It reads the tapped MyAnswer and opens
 * Activity_answer_reward with the answer's hyid, the current account as the answer author, the
 * title, a fixed "全部" category, the anonymity flag, the current city and the post author's
 * infouid.
 */
package com.jaltanex.bangbang.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltanex.bangbang.entity.MyAnswer;
import com.jaltanex.bangbang.ui.Activity_answer_reward;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.LocationHelper;
import com.jaltanex.qd.util.Logger;

class MyAnswerItemClickListener implements AdapterView.OnItemClickListener{

	final MyAnswerLoadTask task;
	
	MyAnswerItemClickListener(MyAnswerLoadTask task) {
		this.task = task;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MyAnswer info = (MyAnswer)parent.getItemAtPosition(position);
		Logger.debug("anonymous", "回答是否匿名：" + (info.isniming == 1));
		task.adapter.context.startActivity(new Intent(task.adapter.context, Activity_answer_reward.class)
		.putExtra("answerinfoid", String.valueOf(info.hyid))
		.putExtra("answerId", ConstantsPool.accountName)
		.putExtra("role", 61682)
		.putExtra("titleforReward", info.biaoti)
		.putExtra("leibie", "全部")
		.putExtra("isanonymous", info.isniming == 1)
		.putExtra("location", LocationHelper.currentCity)
		.putExtra("rewardId", String.valueOf(info.infouid))
		);
	}
	
}
