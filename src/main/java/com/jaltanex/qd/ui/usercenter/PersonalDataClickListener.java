/*
 * Opens the personal information page in WebActivity from the user centre and records an analytics
 * event.
 */
package com.jaltanex.qd.ui.usercenter;

import android.content.Intent;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.WebActivity;

class PersonalDataClickListener implements View.OnClickListener
{
  final NewSubUserCentreActivity activity;

  PersonalDataClickListener(NewSubUserCentreActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
		// uid is the account name read at click time; the request code is 200.
		activity.activity.startActivityForResult(
				new Intent(activity.activity, WebActivity.class).putExtra(
						"url",
						"http://app.company.example/ckgrxx.aspx?uid="
								+ ConstantsPool.accountName).putExtra("title",
						"个人信息"), 200);
		// Recorded under browse_personal_data after the launch is requested.
		StatService.onEvent(activity.activity, "browse_personal_data", "点击“个人信息”按钮，进行个人信息查看");

  }
}
