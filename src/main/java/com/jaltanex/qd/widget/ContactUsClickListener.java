/*
 * Starts ContactUsActivity, using the button's own context both to build the Intent and to start
 * it.
 */
package com.jaltanex.qd.widget;

import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.ui.ContactUsActivity;

/**
 * “联系我们”按钮：打开联系我们页面。
 */
class ContactUsClickListener implements View.OnClickListener {
	final ContactUsButton button;

	ContactUsClickListener(ContactUsButton button) {
		this.button = button;
	}

	@Override
	public void onClick(View view) {
		button.getContext().startActivity(new Intent(button.getContext(), ContactUsActivity.class));
	}
}
