/*
 * Closes the activity's amount dialog and then opens SightSeeingActivity, using the activity's
 * activity field as the Intent's context.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.content.Intent;
import android.view.View;

class DismissAndSightSeeingListener implements View.OnClickListener {
	final MultiColorActivity activity;

	DismissAndSightSeeingListener(MultiColorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.amountDialog.dismiss();
		activity.startActivity(new Intent(activity.activity, SightSeeingActivity.class));
	}
}
