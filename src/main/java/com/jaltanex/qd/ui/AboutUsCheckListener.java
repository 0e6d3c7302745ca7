/*
 * On click, starts an update check using the about activity's context. The callback it passes back
 * reports the result on that same activity.
 */
package com.jaltanex.qd.ui;

import android.view.View;

import com.jaltanex.qd.util.network.UpdateChecker;

class AboutUsCheckListener implements View.OnClickListener {

	final AboutUsActivity activity;

	AboutUsCheckListener(AboutUsActivity aboutUsActivity) {
		this.activity = aboutUsActivity;
	}

	@Override
	public void onClick(View view) {
		UpdateChecker.checkUpdate(activity.activity, new AboutUsCheckCallback(this));
	}

}
