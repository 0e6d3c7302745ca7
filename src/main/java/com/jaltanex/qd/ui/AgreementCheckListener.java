/*
 * Mirrors the agreement checkbox into the activity's agreementChecked flag on each toggle, then
 * has the activity refresh whether its confirm button is enabled.
 */
package com.jaltanex.qd.ui;

import android.widget.CompoundButton;

class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
	final QuickRegisterActivity activity;

	AgreementCheckListener(QuickRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.agreementChecked = activity.agreementCheck.isChecked();
		activity.updateConfirmEnabled();
	}
}
