/*
 * Recolors a check box label when it is toggled: "#4c8dcc" while SellInfoActivity's
 * anonymousCheckBox is checked, "#919191" otherwise.
 */
package com.jaltanex.bangbang.ui;

import android.graphics.Color;
import android.widget.CompoundButton;

class AnonymousCheckColorListener implements
		CompoundButton.OnCheckedChangeListener {
	final SellInfoActivity activity;

	AnonymousCheckColorListener(SellInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The color follows anonymousCheckBox's state rather than the isChecked argument, and it
		// is applied to whichever button fired.
		buttonView.setTextColor(Color
				.parseColor(activity.anonymousCheckBox.isChecked() ? "#4c8dcc"
						: "#919191"));

	}
}
