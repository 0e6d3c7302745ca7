/*
 * Asks for confirmation before leaving the note editor: the positive button finishes the activity
 * through ConfirmExitListener, and the negative one just closes the dialog.
 */
package com.jaltanex.qd.ui;

import android.app.AlertDialog;
import android.view.View;

class ExitNoteClickListener implements
		android.view.View.OnClickListener {

	final BusinessWriteNewNoteActivity activity;

	ExitNoteClickListener(BusinessWriteNewNoteActivity businesswritenewnoteactivity) {
		super();
		activity = businesswritenewnoteactivity;
	}

	@Override
	public void onClick(View view) {
		// The Builder uses activity.activity as its Context, the same object ConfirmExitListener
		// finishes.
		AlertDialog.Builder builder = new AlertDialog.Builder(
				activity.activity);
		builder.setTitle("退出？").setMessage("您确定要放弃当前所编辑的内容？")
				.setNegativeButton("取消", new CancelExitListener(this))
				.setPositiveButton(
						"确定", new ConfirmExitListener(this));
		builder.show();
	}

}
