/*
 * Runs on the UI thread after a delete succeeds, removing the remark from the list and redrawing
 * it.
 */
package com.jaltanex.qd.adapter;

class RemarkDeleteSuccessRunner implements Runnable
{
	final RemarkDeleteTask task;

	RemarkDeleteSuccessRunner(RemarkDeleteTask task)
	{
		this.task = task;
	}

	@Override
	public void run()
	{
		task.adapter.groups.remove(task.remark);
		task.adapter.notifyDataSetChanged();
	}

}
