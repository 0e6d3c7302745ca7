/*
 * Opens CityActivity from the edit screen for a result. Request code 900 is how onActivityResult
 * tells this city pick apart from other returns.
 */
package com.jaltanex.bangbang.ui;

import android.content.Intent;
import android.view.View;

class OpenCityEditClickListener implements View.OnClickListener {
	final Activity_edit_info activity;

	OpenCityEditClickListener(Activity_edit_info activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.activity, CityActivity.class);
		activity.startActivityForResult(intent, 900);
	}
}
