/*
 * Fetches one page of detail items on a worker thread and posts it to the adapter's handler. A
 * success is code 256 with the list, an ApiException is 57344, and any other exception is 57600.
 */
package com.jaltanex.qd.adapter;

import android.os.Message;

import com.jaltanex.qd.core.NoteRemarkApi;
import com.jaltanex.qd.net.ApiException;

class BusinessDetailLoadTask implements Runnable {
	final BusinessItemDetailAdapter adapter;
	public int page;

	public int counter;

	BusinessDetailLoadTask(BusinessItemDetailAdapter adapter) {
		this.adapter = adapter;
		counter = 0;
		page = 0;
	}

	@Override
	public void run() {
		// 对这个异步加载
		Message msg = Message.obtain();
		try {
			msg.what = 256;
			// Group id 0 is the "all" entry that GroupLoadTask inserts, so it fetches the user's
			// tags across groups; any other id is passed as a string tag filter.
			if (adapter.groupId == 0) {
				msg.obj = NoteRemarkApi.getUserSurTagsByPage(page);
			} else {
				msg.obj = NoteRemarkApi.getSurTagsByTag(
						String.valueOf(adapter.groupId), page);
			}
			adapter.handler.sendMessage(msg);

		} catch (ApiException e) {
			e.printStackTrace();
			msg.what = 57344;
			msg.obj = e;
			adapter.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			msg.what = 57600;
			msg.obj = e;
			adapter.handler.sendMessage(msg);
		}
	}

}
