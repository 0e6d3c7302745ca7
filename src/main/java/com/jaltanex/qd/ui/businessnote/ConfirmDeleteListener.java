/*
 * Positive-button handler of the delete confirmation: it keeps the fragment and the chosen note,
 * and on click runs DeleteItemTask on a new thread.
 */
package com.jaltanex.qd.ui.businessnote;

import android.content.DialogInterface;

import com.jaltanex.qd.entity.BusinessNoteItem;

class ConfirmDeleteListener implements DialogInterface.OnClickListener{
	final EachGroupListFragment fragment;
	final BusinessNoteItem item;
	ConfirmDeleteListener(EachGroupListFragment fragment, BusinessNoteItem item) {
		this.fragment = fragment;
		this.item = item;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		new Thread(new DeleteItemTask(this)).start();
	}

}
