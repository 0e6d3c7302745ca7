/*
 * Broadcast receiver that clears the note list adapter and reloads its groups asynchronously with
 * argument 1.
 */
package com.jaltanex.qd.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GroupChangedReceiver extends BroadcastReceiver
{
    final BusinessNoteSubGroupListActivity activity;

    GroupChangedReceiver(BusinessNoteSubGroupListActivity businessnotesubgrouplistactivity)
    {
        super();
        activity = businessnotesubgrouplistactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // The intent's action and extras are not read, so every broadcast it is registered for
        // triggers the full reload.
        activity.noteAdapter.resetList();
        activity.noteAdapter.loadGroupsAsync(1);
    }
}
