/*
 * Handles the item chosen in a remark's action dialog. Item 0 opens BusinessWriteNewNoteActivity
 * in mode 3 with the remark and the activity's note, expecting a result for request 24577. Item 1
 * deletes the remark through RemarkDeleteTask on the adapter's executor. Item 2 does nothing.
 */
package com.jaltanex.qd.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import com.jaltanex.qd.entity.RemarkGroup;
import com.jaltanex.qd.ui.BusinessWriteNewNoteActivity;

class RemarkActionListener implements DialogInterface.OnClickListener
{
	final NoteItemAdapter adapter;
	RemarkGroup remark;

	public RemarkActionListener(NoteItemAdapter a, RemarkGroup remark)
	{
		adapter = a;
		this.remark = remark;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		switch (which)
		{
		case 0:
			Intent i = new Intent(adapter.activity, BusinessWriteNewNoteActivity.class);
			i.putExtra("mode", 3);
			i.putExtra("Remark", remark);
			i.putExtra("note", adapter.activity.note);
			adapter.activity.startActivityForResult(i, 24577);
			break;
		case 1:
			adapter.executor.execute(new RemarkDeleteTask(adapter,remark));
			
			break;
		case 2:
			break;
		}
	}

}
