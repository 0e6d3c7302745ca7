/*
 * Applies NoteLoadTask results to NoteItemAdapter on the handler's thread. Code 256 appends remark
 * groups, resets footer paging with a NoteItemPageRunner, saves the groups and refreshes the list.
 * 57344 shows the ApiException's detail and 57600 shows the exception's message.
 */
package com.jaltanex.qd.adapter;

import android.os.Message;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.core.AppHandler;
import com.jaltanex.qd.entity.RemarkGroup;
import com.jaltanex.qd.net.ApiException;

import java.util.List;

class NoteItemHandler extends AppHandler
{
	final NoteItemAdapter adapter;

	NoteItemHandler(NoteItemAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
		{
		// 加载成功
		case 256:

			adapter.groups.addAll((List<RemarkGroup>) msg.obj);
			adapter.footerHelper.setAdapter(adapter.listView,
					adapter.groups.size(), adapter, new NoteItemPageRunner(this));
			adapter.saveGroups();
			adapter.notifyDataSetChanged();
			break;

		// 接口返回错误
		case 57344:
			// These casts depend on NoteLoadTask pairing each code with its payload type; any
			// other payload under these codes would throw here.
			ApiException e = (ApiException) msg.obj;
			AppMsg.makeText(adapter.activity, e.getDetail(), AppMsg.STYLE_INFO).show();
			break;
		// 其他异常
		case 57600:
			Exception e2 = (Exception) msg.obj;
			AppMsg.makeText(adapter.activity, e2.getMessage(),
					AppMsg.STYLE_INFO).show();
			break;

		}
	}
}
