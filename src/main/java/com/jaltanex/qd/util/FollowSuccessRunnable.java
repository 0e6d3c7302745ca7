/*
 * Runs on the UI thread after a follow succeeds and notifies the task's callback when one is set.
 */
package com.jaltanex.qd.util;

class FollowSuccessRunnable implements Runnable {

	@Override
	public void run() {
		if(task.callback!=null){
			task.callback.onSuccess();
		}
		
	}
	FollowSuccessRunnable(FollowWeiboUserTask task){
		this.task = task;
	}
	final FollowWeiboUserTask task;
}
