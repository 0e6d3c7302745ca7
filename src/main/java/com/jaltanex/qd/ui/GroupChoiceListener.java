/*
 * Records a choice in the change-group dialog: the clicked position goes to selectedIndex, and a
 * group id goes to tempIndex.
 */
package com.jaltanex.qd.ui;

import android.content.DialogInterface;

import com.jaltanex.qd.adapter.GroupTabAdapter;

class GroupChoiceListener
    implements android.content.DialogInterface.OnClickListener
{
    final ChangeGroupClickListener parent;

    GroupChoiceListener(ChangeGroupClickListener changegroupclicklistener)
    {
        super();
        parent = changegroupclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
    	parent.activity.activity.selectedIndex = i;
        // The +1 offset maps dialog item 0 to groups entry 1; e.g. position 2 reads groups.get(3).
        // The dialog's names must therefore skip the list's first entry.
        parent.activity.tempIndex = GroupTabAdapter.groups.get(i + 1).getId();
    }
}
