/*
 * Handles a pick in the long-press menu. Index 0, its only entry, arms the fragment's shared
 * confirm dialog with the note at the stored position and shows it.
 */
package com.jaltanex.qd.ui.businessnote;

import android.content.DialogInterface;

class DeleteClickListener implements DialogInterface.OnClickListener{
	final GroupItemLongClickListener parent;
	final int position;
	DeleteClickListener(GroupItemLongClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			// This must run before show(), so the positive button targets this note rather than
			// one armed earlier.
			parent.fragment.showDeleteConfirm(parent.fragment.adapter.getNoteItem(position));
			parent.fragment.dialogBuilder.show();
			break;

		default:
			break;
		}
		
	}

}
