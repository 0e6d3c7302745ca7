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
		// The dialog position goes straight to onAvatarClick, so the dialog's items must be in the
		// order onAvatarClick indexes.
		activity.notePresenter.onAvatarClick(position);
		dialog.dismiss();
	}

}
