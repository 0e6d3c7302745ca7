/*
 * Opens CityActivity from SellInfoActivity for a result. The pick comes back to SellInfoActivity's
 * onActivityResult under request code 400.
 */
package com.jaltanex.bangbang.ui;

import android.content.Intent;
import android.view.View;

class OpenCityClickListener implements View.OnClickListener {
	final SellInfoActivity activity;

	OpenCityClickListener(SellInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.activity, CityActivity.class);
		activity.startActivityForResult(intent, 400);
	}
}
