/*
 * Deletes one remark by id off the UI thread, then posts the outcome back through runOnUiThread. A
 * result of "1" removes the remark from the list; any other result shows the error.
 */
package com.jaltanex.qd.adapter;

import com.jaltanex.qd.core.NoteRemarkApi;
import com.jaltanex.qd.entity.RemarkGroup;
import com.jaltanex.qd.entity.ResultEntity;

class RemarkDeleteTask implements Runnable
{
	final NoteItemAdapter adapter;
	RemarkGroup remark;

	public RemarkDeleteTask(NoteItemAdapter a, RemarkGroup remark)
	{
		adapter = a;
		this.remark = remark;
	}

	@Override
	public void run()
	{
		ResultEntity r = NoteRemarkApi.deleteRemark2(remark.id);

		if (r.getResult().equals("1"))
		{
			// 成功
			adapter.activity.runOnUiThread(new RemarkDeleteSuccessRunner(this));
		} else
		{
			// 失败
			adapter.activity.runOnUiThread(new RemarkDeleteFailureRunner(this, r));
		}

	}

}
