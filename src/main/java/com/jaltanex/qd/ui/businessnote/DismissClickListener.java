/*
 * Negative-button handler of the delete confirmation: it just closes the dialog and leaves the
 * list unchanged.
 */
package com.jaltanex.qd.ui.businessnote;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener{
	final EachGroupListFragment fragment;
	DismissClickListener(EachGroupListFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
