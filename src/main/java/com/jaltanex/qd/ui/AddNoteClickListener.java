/*
 * Starts the note-writing activity in mode 2 with the activity's current note, under request code
 * 24577.
 */
package com.jaltanex.qd.ui;

import android.content.Intent;
import android.view.View;

class AddNoteClickListener
    implements android.view.View.OnClickListener
{
    final BusinessNoteSubGroupListActivity activity;

    AddNoteClickListener(BusinessNoteSubGroupListActivity businessnotesubgrouplistactivity)
    {
        super();
        activity = businessnotesubgrouplistactivity;
    }

    @Override
    public void onClick(View view)
    {
        // activity.activity is the Context for the Intent. The host activity starts it, so the
        // result comes back to the host's onActivityResult.
        activity.startActivityForResult((new Intent(activity.activity, BusinessWriteNewNoteActivity.class)).putExtra("mode", 2).putExtra("note", activity.note), 24577);
    }
}
