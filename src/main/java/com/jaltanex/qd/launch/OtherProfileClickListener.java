/*
 * Opens another user's profile for a result with request code 200, passing the header's userId as
 * "targetUid". It then records a browse_personal_data StatService event.
 */
package com.jaltanex.qd.launch;

import android.content.Intent;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.jaltanex.bangbang.ui.OtherPersonalInfoActivity;

final class OtherProfileClickListener implements View.OnClickListener {
	final UserCenterHeader parent;

	OtherProfileClickListener(UserCenterHeader userCenterHeader) {
		parent = userCenterHeader;
	}

	@Override
	public void onClick(View v) {
		parent.getActivity().startActivityForResult(
				new Intent(parent.getActivity(), OtherPersonalInfoActivity.class)
						.putExtra("targetUid", parent.userId),
				200);
		// PersonalCenterClickListener logs the same event name and label.
		StatService.onEvent(parent.getActivity(), "browse_personal_data",
				"点击“个人信息”按钮，进行个人信息查看");

	}
}
