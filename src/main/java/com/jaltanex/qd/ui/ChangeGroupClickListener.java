/*
 * Shows a single-choice dialog of the activity's group names with activity.selectedIndex checked.
 */
package com.jaltanex.qd.ui;

import android.app.AlertDialog;
import android.view.View;

class ChangeGroupClickListener implements android.view.View.OnClickListener
{
    final BusinessNoteSubGroupListActivity activity;

    ChangeGroupClickListener(BusinessNoteSubGroupListActivity businessnotesubgrouplistactivity)
    {
        super();
        activity = businessnotesubgrouplistactivity;
    }

    /**
     * Three listeners handle picking an item, confirming and cancelling. Each receives this object
     * and reads the screen back through its activity field.
     */
    @Override
    public void onClick(View view)
    {
        (new AlertDialog.Builder(activity.activity)).setTitle("调整分组").setSingleChoiceItems(activity.groupNameArray, activity.selectedIndex, new GroupChoiceListener(this)).setPositiveButton("确定", new ConfirmChangeGroupListener(this)).setNegativeButton("取消", new CancelChangeGroupListener(this)).show();
    }
}
