/*
 * SyncClickListener queues this after the sync load; it posts message 10 to the edit-group
 * activity's handler.
 */
package com.jaltanex.qd.ui;

class SyncDoneRunnable implements Runnable{
	
	final SyncClickListener listener;
	
	
	SyncDoneRunnable(SyncClickListener synclickListener)
	{
	    super();
	    listener = synclickListener;
	}
	@Override
	public void run() {
		listener.activity.handler.sendEmptyMessage(10);
		
	}

}
