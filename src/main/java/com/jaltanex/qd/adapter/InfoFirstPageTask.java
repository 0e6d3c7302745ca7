/*
 * Loads the current footer page of collected items for InfoAdapter off the UI thread. Success is
 * code 2, which InfoHandler appends and pages with InfoLoadMoreRunner. An ApiException is 57356,
 * which shows its detail and ends paging. Other failures are 57345.
 */
package com.jaltanex.qd.adapter;

import android.os.Message;

import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.net.ApiException;

import java.util.ArrayList;

class InfoFirstPageTask implements Runnable {
	final InfoAdapter adapter;

	InfoFirstPageTask(InfoAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {

		try {
			Message msg = Message.obtain();
			msg.what = 2;
			msg.obj = new ArrayList<>();
			msg.obj = UserApi.getCollected(adapter.footerHelper.page);
			adapter.handler.sendMessage(msg);

		} catch (ApiException e) {
			e.printStackTrace();
			Message msg = Message.obtain();
			msg.what = 57356;
			msg.obj = e;
			adapter.handler.sendMessage(msg);
		} catch (Exception e) {
			Message msg = Message.obtain();
			msg.what = 57345;
			msg.obj = e;
			adapter.handler.sendMessage(msg);
		}

	}

}
