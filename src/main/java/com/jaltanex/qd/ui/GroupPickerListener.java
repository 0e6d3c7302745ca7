package com.jaltanex.qd.ui;

import android.content.DialogInterface;

class GroupPickerListener implements android.content.DialogInterface.OnClickListener {

	final BusinessWriteNewNoteActivity activity;
	
	GroupPickerListener(BusinessWriteNewNoteActivity businesswritenewnoteactivity)
    {
        super();
        activity = businesswritenewnoteactivity;
    }

	@Override
	public void onClick(DialogInterface dialog, int position) {
		// The dialog position goes straight to selectGroup, so the dialog's items must be in the
		// order selectGroup indexes.
		activity.notePresenter.selectGroup(position);
		dialog.dismiss();
	}

}
