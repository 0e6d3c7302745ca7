/*
 * Opens SightSeeingActivity from the MultiColorActivity on each click, without closing any popup
 * or dialog first.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.content.Intent;
import android.view.View;

class SightSeeingNavListener implements View.OnClickListener {
	final MultiColorActivity activity;

	SightSeeingNavListener(MultiColorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent itent2 = new Intent(activity.activity, SightSeeingActivity.class);
		activity.startActivity(itent2);
	}
}
