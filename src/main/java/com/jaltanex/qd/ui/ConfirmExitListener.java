/*
 * Positive-button handler for the exit confirmation: it finishes the note-writing activity,
 * reached through parent.activity.activity, with RESULT_OK (-1).
 */
package com.jaltanex.qd.ui;

import android.content.DialogInterface;

class ConfirmExitListener implements
		android.content.DialogInterface.OnClickListener {

	final ExitNoteClickListener parent;
	
	ConfirmExitListener(ExitNoteClickListener exitnoteclicklistener)
    {
        super();
        parent = exitnoteclicklistener;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.activity.setResult(-1);
		parent.activity.activity.finish();
	}

}
