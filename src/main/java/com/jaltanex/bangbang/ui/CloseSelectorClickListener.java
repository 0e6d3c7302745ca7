/*
 * Click listener that closes TypeSelectorActivity without calling submit.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class CloseSelectorClickListener implements View.OnClickListener {
	final TypeSelectorActivity activity;

	CloseSelectorClickListener(TypeSelectorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
