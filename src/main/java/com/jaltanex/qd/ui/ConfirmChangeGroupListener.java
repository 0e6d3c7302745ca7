/*
 * Confirms the change-group dialog: it runs refreshTask on the activity's executor when the chosen
 * group differs, otherwise shows an info message.
 */
package com.jaltanex.qd.ui;

import android.content.DialogInterface;

import com.devspark.appmsg.AppMsg;

class ConfirmChangeGroupListener
    implements android.content.DialogInterface.OnClickListener
{
    final ChangeGroupClickListener parent;

    ConfirmChangeGroupListener(ChangeGroupClickListener changegroupclicklistener)
    {
        super();
        parent = changegroupclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        // tempIndex holds a group id set by GroupChoiceListener, not a list position, so it is
        // compared with fenzu_id directly.
        if(parent.activity.note.fenzu_id != parent.activity.tempIndex)
            parent.activity.executor.execute(parent.activity.refreshTask);
        else
            AppMsg.makeText(parent.activity.activity, "分组未修改", AppMsg.STYLE_INFO).show();
        dialogInterface.dismiss();
    }
}
