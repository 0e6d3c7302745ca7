/*
 * Handles the negative button of the login prompt built by ProjectJoinClickListener by closing the
 * dialog.
 */
package com.jaltanex.qd.ui.fragment.detail;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

	final ProjectJoinClickListener joinClick;

	CancelDialogListener(ProjectJoinClickListener projectJoinClickListener) {

		this.joinClick = projectJoinClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// cancel() notifies any cancel listener before the dialog is dismissed.
		dialog.cancel();
		dialog.dismiss();
	}
}
