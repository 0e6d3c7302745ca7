/*
 * Dialog button handler that hands off to the note activity's image picker to choose an existing
 * picture; it ignores which button was pressed.
 */
package com.jaltanex.qd.ui;

import android.content.DialogInterface;

class ApplyNoteListener implements
		android.content.DialogInterface.OnClickListener {

	final BusinessWriteNewNoteActivity activity;
	
	ApplyNoteListener(BusinessWriteNewNoteActivity businesswritenewnoteactivity)
    {
        super();
        activity = businesswritenewnoteactivity;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.imagePicker.pickPicture();
		
	}

}
