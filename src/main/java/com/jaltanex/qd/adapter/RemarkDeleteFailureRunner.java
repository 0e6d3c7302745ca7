/*
 * Runs on the UI thread after a failed delete and shows the error text from the ResultEntity as an
 * info message.
 */
package com.jaltanex.qd.adapter;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.entity.ResultEntity;

class RemarkDeleteFailureRunner implements Runnable
{
	final RemarkDeleteTask task;
	final ResultEntity entity;

	RemarkDeleteFailureRunner(RemarkDeleteTask task, ResultEntity entity)
	{
		this.task = task;
		this.entity = entity;
	}

	@Override
	public void run()
	{
		AppMsg.makeText(task.adapter.activity, entity.getError(),
				AppMsg.STYLE_INFO).show();
	}

};
