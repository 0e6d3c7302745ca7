/*
 * Waits one second off the UI thread, then posts FinishActivityRunnable to the task's activity; an
 * interrupt just ends the wait early.
 */
package com.jaltanex.qd.ui;

class SubmitTaskRunnable implements Runnable {

	final UpdateNoteSubmitTask task;

	SubmitTaskRunnable(UpdateNoteSubmitTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		// 提示停留片刻后再关闭编辑页面
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
		}
		task.activity.runOnUiThread(new FinishActivityRunnable(this));
	}
}
