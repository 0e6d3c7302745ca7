/*
 * Fetches topics on a background thread and reports to the adapter's handler: the list under what
 * 2, an ApiException under 0xe000, and any other exception under 0xe001.
 */
package com.jaltanex.qd.ui;

import android.os.Message;

import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.net.ApiException;

import java.util.ArrayList;

class TopicListLoader implements Runnable {
	final TopicListAdapter adapter;

	TopicListLoader(TopicListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		try {
			Message msg = Message.obtain();
			msg.what = 2;
			msg.obj = new ArrayList();
			// If getTopics throws, this message is not sent; the matching catch sends a new one
			// instead.
			msg.obj = UserApi.getTopics();
			adapter.handler.sendMessage(msg);
		} catch (ApiException e) {
			e.printStackTrace();
			Message _msg = Message.obtain();
			_msg.what = 0xe000;
			_msg.obj = e;
			adapter.handler.sendMessage(_msg);
		} catch (Exception e) {
			Message _msg = Message.obtain();
			_msg.what = 0xe001;
			_msg.obj = e;
			adapter.handler.sendMessage(_msg);
		}
	}
}
