/*
 * Receives TopicListLoader's messages for the adapter. What 2 with a list replaces the topics and
 * refreshes the views, 0xe000 shows the ApiException's detail, and 0xe001 shows a lost-connection
 * notice.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.os.Message;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.core.AppHandler;
import com.jaltanex.qd.net.ApiException;

import java.util.List;

class TopicListHandler extends AppHandler {
	TopicListHandler(TopicListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		default:
			break;
		case 2:
			// A payload that is not a list is ignored, and the current topics stay in place.
			if (msg.obj instanceof List) {
				adapter.topics = (List) msg.obj;
				adapter.notifyDataSetChanged();
				return;
			}
			break;
		case 0xe000:
			ApiException exception = (ApiException) msg.obj;
			AppMsg.makeText(
					(Activity) adapter.context,
					exception.getDetail(),
					AppMsg.STYLE_CONFIRM).show();
			return;
		case 0xe001:
			AppMsg.makeText(
					(Activity) adapter.context,
					"很抱歉，您丢失网络连接!",
					AppMsg.STYLE_ALERT).show();
			return;
		}
	}

	final TopicListAdapter adapter;
}
