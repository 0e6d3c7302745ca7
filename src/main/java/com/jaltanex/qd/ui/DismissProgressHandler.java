/*
 * Main-thread handler for the group editing screen: message 10 dismisses the progress dialog, then
 * finishes the activity; other codes are ignored.
 */
package com.jaltanex.qd.ui;

import android.os.Message;

import com.jaltanex.qd.core.AppHandler;

class DismissProgressHandler extends AppHandler{

	
	DismissProgressHandler(BusinessNoteEditGroupActivity context)
    {
        super();
        activity = context;
    }

	final BusinessNoteEditGroupActivity activity;
	
    @Override
    public void handleMessage(Message msg)
    {
        switch(msg.what)
        {
        // NotifyDoneRunnable and SyncDoneRunnable both post 10 to activity.handler.
        case 10:
        	activity.dismissProgressDialog();
            activity.finish();
        	break;
        }
    }
}
