/*
 * Negative-button handler for the change-group dialog: it only dismisses the dialog, so tempIndex
 * keeps whatever the last choice click stored.
 */
package com.jaltanex.qd.ui;

import android.content.DialogInterface;

class CancelChangeGroupListener
    implements android.content.DialogInterface.OnClickListener
{
    final ChangeGroupClickListener parent;

    CancelChangeGroupListener(ChangeGroupClickListener changegroupclicklistener)
    {
        super();
        parent = changegroupclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.dismiss();
    }
}
