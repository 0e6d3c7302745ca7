/*
 * Dialog button handler that only dismisses the dialog it was clicked in.
 */
package com.jaltanex.qd.ui;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

	final AboutUsActivity activity;

	DialogDismissListener(AboutUsActivity aboutUsActivity) {
		activity = aboutUsActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
