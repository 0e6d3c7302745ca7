/*
 * Dialog button handler that starts the image picker's camera capture; the pressed button index is
 * not used.
 */
package com.jaltanex.qd.ui;

import android.content.DialogInterface;

class ReloadNoteListener implements
		android.content.DialogInterface.OnClickListener {

	final BusinessWriteNewNoteActivity activity;
	
	ReloadNoteListener(BusinessWriteNewNoteActivity businesswritenewnoteactivity)
    {
        super();
        activity = businesswritenewnoteactivity;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.imagePicker.takePhoto();
	}

}
