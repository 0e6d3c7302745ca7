/*
 * Opens the fortune value transaction log page in WebActivity and records an analytics event for
 * the click.
 */
package com.jaltanex.qd.ui.usercenter;

import android.content.Intent;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.WebActivity;

class FortuneFlowClickListener implements View.OnClickListener
{
	final PayForFortuneActivity activity;

	FortuneFlowClickListener(PayForFortuneActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		// The page URL carries the account name as uid, read at click time; the request code is
		// 200.
		activity.activity.startActivityForResult(
				new Intent(activity.activity, WebActivity.class).putExtra(
						"url",
						"http://app.company.example/cfzls.aspx?uid="
								+ ConstantsPool.accountName).putExtra("title",
						"财富值流水"), 200);
		// StatService records the event after the launch is requested, under the id
		// browse_fortune_data with a description label.
		StatService.onEvent(activity.activity, "browse_fortune_data", "点击“财富值流水”按钮，进行财富值数据查看");

	}
}
