/*
 * Fetches one page of remark details for typeId on a worker thread and always sends one message to
 * the adapter's handler: 256 with the list, 57344 with an ApiException, or 57600 with any other
 * exception.
 */
package com.jaltanex.qd.adapter;

import android.os.Message;

import com.jaltanex.qd.core.NoteRemarkApi;
import com.jaltanex.qd.net.ApiException;

class NoteLoadTask implements Runnable
{
	final NoteItemAdapter adapter;
	int typeId;
	int source;

	public NoteLoadTask(NoteItemAdapter a, int key, int source)
	{
		adapter = a;
		typeId = key;
		this.source = source;
	}

	@Override
	public void run()
	{

		Message msg = Message.obtain();
		try
		{
			msg.what = 256;
			msg.obj = NoteRemarkApi.getRemarkDetails(typeId,
					adapter.footerHelper.page);
		} catch (ApiException e)
		{
			e.printStackTrace();
			msg.what = 57344;
			msg.obj = e;
		} catch (Exception e)
		{
			e.printStackTrace();
			msg.what = 57600;
			msg.obj = e;
		}

		adapter.handler.sendMessage(msg);

	}

}
