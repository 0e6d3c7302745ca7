/*
 * Opens the current user's own personal info screen for a result with request code 200, passing an
 * empty "username" extra. It then records the same browse_personal_data event as the other-profile
 * listener.
 */
package com.jaltanex.qd.launch;

import android.content.Intent;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.jaltanex.bangbang.ui.personalcenter.PersoninfoActivity;

final class PersonalCenterClickListener implements View.OnClickListener {
	final UserCenterHeader parent;

	PersonalCenterClickListener(UserCenterHeader userCenterHeader) {
		parent = userCenterHeader;
	}

	@Override
	public void onClick(View v) {
		parent.getActivity().startActivityForResult(
				new Intent(parent.getActivity(), PersoninfoActivity.class)
						.putExtra("username", ""),
				200);
		StatService.onEvent(parent.getActivity(), "browse_personal_data",
				"点击“个人信息”按钮，进行个人信息查看");

	}
}
