/*
 * Click handler that ends BusinessFriendsCircleInfoStreamActivity with RESULT_OK and no data
 * Intent; the result is set before finish() so the caller receives it.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.view.View;

class BusinessFriendsCloseClickListener implements View.OnClickListener {
	final BusinessFriendsCircleInfoStreamActivity activity;
	BusinessFriendsCloseClickListener(BusinessFriendsCircleInfoStreamActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
