/*
 * Finishes the screen through its activity field directly, with no dialog or save step.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class SellInfoFinishListener implements View.OnClickListener {
	final SellInfoActivity activity;

	SellInfoFinishListener(SellInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.activity.finish();
	}
}
