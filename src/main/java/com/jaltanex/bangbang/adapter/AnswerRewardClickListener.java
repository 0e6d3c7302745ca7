/*
 * Handles a tap on one answer row. When the answer's jiaobiao flag is not 1, it picks a role code
 * by comparing the logged-in account name with the adapter's searchTitle and the answer author's
 * USER_ID. It then opens Activity_answer_reward for a result with request code 2000, passing
 * answer ids and several adapter fields as extras.
 */
package com.jaltanex.bangbang.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.jaltanex.bangbang.entity.AppendQuestionsReply;
import com.jaltanex.bangbang.ui.Activity_answer_reward;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.Logger;
import com.tencent.mm.sdk.platformtools.Log;

class AnswerRewardClickListener implements View.OnClickListener {

	private AppendQuestionsReply answer;
	final FriendsAnswersAdapter adapter;

	ViewGroup parent;
	View itemView;
	int position;

	public AnswerRewardClickListener(FriendsAnswersAdapter friendsAnswersAdapter,
			int position, View convertView, ViewGroup parent, Object item) {
		adapter = friendsAnswersAdapter;
		this.position = position;
		itemView = convertView;
		this.parent = parent;
		// Cast without a check, so the item given to the constructor must be an
		// AppendQuestionsReply.
		answer = (AppendQuestionsReply) item;

	}

	@Override
	public void onClick(View v) {
		int role = -1;
		// A jiaobiao value of 1 makes the tap do nothing; any other value, including 0, opens the
		// reward screen.
		boolean isAnswectiveState = answer.jiaobiao == 1 ? false : true;
		if (isAnswectiveState) {
			final String foundinfoid = String.valueOf(answer.getInfoid());
			Logger.debug("role", "自己的id:" + ConstantsPool.accountName + "  rewarderId=  " +
					adapter.searchTitle);
			// Checked in order: a match with searchTitle wins even when the same account also
			// wrote the answer, and the third code covers everyone else.
			if (ConstantsPool.accountName.equals(adapter.searchTitle)) {
				 role = 61681;
			} else if (ConstantsPool.accountName.equals(String
					.valueOf(answer.getUSER_ID()))) {
				 role = 61682;
			} else {
				role = 61683;
			}
			Logger.debug("role", "准备传过去的role 值：" + role);

			final int fRole = role;
			// Extras are paired by key, not by field name: "price" carries getSearchWord(),
			// "location" carries query and "leibie" carries keyword, so renaming either side must
			// keep the key.
			adapter.activity.startActivityForResult(new Intent(
					adapter.activity, Activity_answer_reward.class)
					.putExtra("infoid", foundinfoid)
					.putExtra("answerinfoid", String.valueOf(answer.huidaid))
					.putExtra("role", fRole)
					.putExtra("titleforReward", adapter.answerTitle)
					.putExtra("leibie", adapter.keyword)
					.putExtra("rewardId", adapter.searchTitle)
					.putExtra("location", adapter.query)
					.putExtra("price", adapter.getSearchWord())
					// 是否匿名
					.putExtra(
							"isanonymous",
							answer.uname != null ? answer.uname.equals("匿名")
									: "")
					// 是否允许指定最佳答案
					.putExtra("allowAssignBest", adapter.showSeparator)
					// 回答者id
					.putExtra("answerId", String.valueOf(answer.getUSER_ID())),
					2000);
			Log.e("answerinfoid", String.valueOf(answer.getHuidaid()));

		}
	}

}
