/*
 * Opens the contact-us screen, using the about activity's activity field as the Intent context.
 */
package com.jaltanex.qd.ui;

import android.content.Intent;
import android.view.View;

class ContactUsClickListener implements View.OnClickListener {

	final AboutUsActivity activity;

	ContactUsClickListener(AboutUsActivity aboutUsActivity) {
		activity = aboutUsActivity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity.activity, ContactUsActivity.class));
	}

}
