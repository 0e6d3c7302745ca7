/*
 * When run, finishes the activity held by the given SubmitTaskRunnable's task.
 */
package com.jaltanex.qd.ui;

class FinishActivityRunnable implements Runnable {
	final SubmitTaskRunnable outer;
	FinishActivityRunnable(SubmitTaskRunnable outer){
		this.outer = outer;
	}
	@Override
	public void run() {
		outer.task.activity.finish();
	}
}
