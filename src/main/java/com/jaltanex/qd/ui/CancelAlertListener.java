/*
 * Dialog button handler that closes the dialog with cancel, which, unlike dismiss, also triggers
 * any OnCancelListener set on it.
 */
package com.jaltanex.qd.ui;

import android.content.DialogInterface;

class CancelAlertListener implements
		android.content.DialogInterface.OnClickListener {

	final BusinessWriteNewNoteActivity activity;
	
	CancelAlertListener(BusinessWriteNewNoteActivity businesswritenewnoteactivity)
    {
        super();
        activity = businesswritenewnoteactivity;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
