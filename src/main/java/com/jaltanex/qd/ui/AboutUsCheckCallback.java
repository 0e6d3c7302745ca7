/*
 * Receives the update-check result text and shows it twice on the About screen: as a long toast
 * and as the label of the check-update button.
 */
package com.jaltanex.qd.ui;

import com.jaltanex.qd.util.network.UpdateListener;

class AboutUsCheckCallback implements UpdateListener {

	final AboutUsCheckListener listener;

	AboutUsCheckCallback(AboutUsCheckListener aboutUsCheckListener) {
		listener = aboutUsCheckListener;
	}

	@Override
	public void onUpdateResult(String result) {
		listener.activity.ToastLong(result);
		listener.activity.checkUpdateButton.setText(result);
	}

}
