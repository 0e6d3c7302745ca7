/*
 * Posts message 10 to the edit-group activity's handler from whatever thread runs it;
 * DismissProgressHandler answers that code by closing the progress dialog and the screen.
 */
package com.jaltanex.qd.ui;

class NotifyDoneRunnable implements Runnable {

	final BusinessNoteEditGroupActivity activity;
	
	NotifyDoneRunnable(BusinessNoteEditGroupActivity businessnoteeditgroupactivity)
    {
        super();
        activity = businessnoteeditgroupactivity;
    }

	@Override
	public void run() {
		activity.handler.sendEmptyMessage(10);
	}

}
