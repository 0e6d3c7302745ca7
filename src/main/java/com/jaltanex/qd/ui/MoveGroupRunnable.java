/*
 * Background task that sends the note's biji_id and the chosen group id from tempIndex to
 * NoteRemarkApi.updateRemarkGroup. It then posts the ResultEntity to uiHandler as message 256, the
 * code MoveGroupHandler handles.
 */
package com.jaltanex.qd.ui;

import android.os.Message;

import com.jaltanex.qd.core.NoteRemarkApi;
import com.jaltanex.qd.entity.ResultEntity;

class MoveGroupRunnable implements Runnable
{
    final BusinessNoteSubGroupListActivity activity;

    MoveGroupRunnable(BusinessNoteSubGroupListActivity businessnotesubgrouplistactivity)
    {
        super();
        activity = businessnotesubgrouplistactivity;
    }

    @Override
    public void run()
    {
        try
        {
            ResultEntity resultentity = NoteRemarkApi.updateRemarkGroup(activity.note.biji_id, activity.tempIndex);
            Message message = Message.obtain();
            message.what = 256;
            message.obj = resultentity;
            activity.uiHandler.sendMessage(message);
        }
        catch(Exception exception)
        {
            // When the call throws, no message is posted, so the screen shows neither the success
            // nor the error text.
            exception.printStackTrace();
        }
    }
}
