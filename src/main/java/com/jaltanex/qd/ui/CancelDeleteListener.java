/*
 * Negative-button handler for the delete-group confirmation; dismissing leaves the group view in
 * place and the add button unrotated.
 */
package com.jaltanex.qd.ui;

import android.content.DialogInterface;

class CancelDeleteListener implements android.content.DialogInterface.OnClickListener {

	final DeleteGroupClickListener parent;
	
	CancelDeleteListener(DeleteGroupClickListener deletegroupclicklistener)
    {
        super();
        parent = deletegroupclicklistener;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
