/*
 * Dialog button handler for the note-writing screen that closes the dialog through cancel, so an
 * OnCancelListener on that dialog, if set, also runs.
 */
package com.jaltanex.qd.ui;

import android.content.DialogInterface;

class CancelDialogListener implements
		android.content.DialogInterface.OnClickListener {

	final BusinessWriteNewNoteActivity activity;
	
	CancelDialogListener(BusinessWriteNewNoteActivity businesswritenewnoteactivity)
    {
        super();
        activity = businesswritenewnoteactivity;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
