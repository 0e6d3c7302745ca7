/*
 * Negative-button handler for the exit confirmation; it only closes the dialog, and the note
 * activity stays open.
 */
package com.jaltanex.qd.ui;

import android.content.DialogInterface;

class CancelExitListener implements
		android.content.DialogInterface.OnClickListener {

	final ExitNoteClickListener parent;
	
	CancelExitListener(ExitNoteClickListener exitnoteclicklistener)
    {
        super();
        parent = exitnoteclicklistener;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
        dialog.dismiss();
	}

}
