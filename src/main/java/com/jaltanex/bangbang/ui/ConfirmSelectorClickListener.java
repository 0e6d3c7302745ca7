/*
 * Click listener that hands the confirm tap to TypeSelectorActivity.submit.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class ConfirmSelectorClickListener implements View.OnClickListener {
	final TypeSelectorActivity activity;

	ConfirmSelectorClickListener(TypeSelectorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit();
	}
}
