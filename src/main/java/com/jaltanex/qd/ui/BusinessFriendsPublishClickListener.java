/*
 * Click handler that opens PublishInfoStreamActivity for a result with request code 100, so the
 * reply reaches the circle activity's onActivityResult under that code.
 */
package com.jaltanex.qd.ui;

import android.content.Intent;
import android.view.View;

class BusinessFriendsPublishClickListener implements View.OnClickListener {
	final BusinessFriendsCircleInfoStreamActivity activity;
	
	BusinessFriendsPublishClickListener(BusinessFriendsCircleInfoStreamActivity activity){this.activity = activity;}
	
	@Override
	public void onClick(View v) {
			Intent intent = new Intent(activity.activity, PublishInfoStreamActivity.class);
			activity.startActivityForResult(intent, 100);
	}
}
