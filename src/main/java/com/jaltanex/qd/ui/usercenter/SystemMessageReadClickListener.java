/*
 * Notice handler used when system messages are flagged as updated: it hides the badge, marks the
 * messages read, then opens the same page as SystemMessageClickListener.
 */
package com.jaltanex.qd.ui.usercenter;

import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.WebActivity;
import com.jaltanex.qd.widget.BadgeView;

class SystemMessageReadClickListener implements View.OnClickListener {
	final NewSubUserCentreActivity activity;
	final BadgeView badge;

	SystemMessageReadClickListener(NewSubUserCentreActivity activity,
			BadgeView badge) {
		this.activity = activity;
		this.badge = badge;
	}

	public void onClick(View view) {
		// The badge is hidden and the read flag set before the launch, so the dot is already gone
		// when the user returns.
		badge.hide(true);
		activity.app.userDetail.setSJXiTongXiaoXiRead();
		activity.activity.startActivityForResult(new Intent(activity.activity,
				WebActivity.class).putExtra("url",
				"http://app.company.example/tishi.aspx?uid="
						+ ConstantsPool.accountName).putExtra("title", "系统消息"),
				200);
	}
}
