/*
 * Builds a fresh AlertDialog from the stored builder on every click and shows it, so repeated
 * clicks create separate dialog instances.
 */
package com.jaltanex.qd.ui;

import android.app.AlertDialog;
import android.view.View;

class ShowDialogClickListener implements View.OnClickListener {

	final AlertDialog.Builder builder;

	final AboutUsActivity activity;

	ShowDialogClickListener(AboutUsActivity aboutUsActivity, AlertDialog.Builder builder) {
		activity = aboutUsActivity;
		this.builder = builder;
	}

	@Override
	public void onClick(View view) {
		AlertDialog ii = builder.create();
		if (!ii.isShowing())
			ii.show();
	}

}
