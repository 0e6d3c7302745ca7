/*
 * Closes the amount dialog, opens WebActivity on a task-list page for the current account with a
 * fixed title, and records a StatService event for the click.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.content.Intent;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.WebActivity;

class RewardTaskListListener implements View.OnClickListener {
	final MultiColorActivity activity;

	RewardTaskListListener(MultiColorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.amountDialog.dismiss();
		// The account name is appended to the page address as the uid query value; request code
		// 200 identifies this launch when the result comes back to the activity.
		activity.startActivityForResult(
				new Intent(activity.activity, WebActivity.class)
						.putExtra("url",
								"http://www.bounty-portal.example/new320/hqcfznew.aspx?uid="
										+ ConstantsPool.accountName)
						.putExtra("title", "赚取财富"), 200);
		StatService.onEvent(activity.activity, "browse_tasklist",
				"点击“任务列表”按钮，进行任务信息查看");
	}
}
