/*
 * Builds and shows a one-entry overflow menu, anchored to the action bar's right button, when the
 * answer-reward action is clicked; the entry's own ShareAnswerClickListener does the sharing.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.bangbang.entity.OverflowMenuItemDrawableTextMap;
import com.jaltanex.bangbang.widget.OverflowMenu;
import com.jaltanex.resources.R;

import java.util.ArrayList;
import java.util.List;

class AnswerRewardShareClickListener implements View.OnClickListener {
	final Activity_answer_reward activity;

	AnswerRewardShareClickListener(Activity_answer_reward activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A fresh list is built on every click, so repeated clicks never stack duplicate entries.
		List<OverflowMenuItemDrawableTextMap> items = new ArrayList<>();
		items.add(new OverflowMenuItemDrawableTextMap(R.drawable.ic_overflow_share, "分享",
				new ShareAnswerClickListener(activity)));
		new OverflowMenu(activity.activity, items).show(activity.actionBarHelper.right_button);
	}
}
