/*
 * Builds an overflow menu for the Activity_answer_reward held here and shows it anchored to the
 * clicked view. The share item always comes first, and a tip-off item follows only when its
 * condition holds. Each item carries its own listener built from that activity.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.bangbang.entity.OverflowMenuItemDrawableTextMap;
import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.bangbang.widget.OverflowMenu;
import com.jaltanex.resources.R;
import com.jaltanex.qd.util.Logger;

import java.util.ArrayList;
import java.util.List;

class OverflowMenuClickListener implements View.OnClickListener {
	
	final Activity_answer_reward activity;

	OverflowMenuClickListener(Activity_answer_reward activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		List<OverflowMenuItemDrawableTextMap> menuItemsMaps = new ArrayList<OverflowMenuItemDrawableTextMap>();

		menuItemsMaps.add(new OverflowMenuItemDrawableTextMap(
				R.drawable.ic_overflow_share, "分享", new ShareAnswerClickListener(activity)));

		Logger.error("menu", LoginChecker.getUid() + " -- " + activity.answerId);
		// The tip-off item needs both a logged-in uid that differs from answerId and
		// allowAssignBest set.
		if (!LoginChecker.getUid().equals(activity.answerId) && activity.allowAssignBest) {
			menuItemsMaps
					.add(new OverflowMenuItemDrawableTextMap(
							R.drawable.ic_overflow_tipoff_complain, "举报",
							new TipOffAnswerClickListener(activity)));
		}

		OverflowMenu menu = new OverflowMenu(activity.activity, menuItemsMaps);
		menu.show(v);
	}
}
