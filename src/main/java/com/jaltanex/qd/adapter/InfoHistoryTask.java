/*
 * Loads the current footer page of browse history for InfoAdapter on a worker thread. Success is
 * code 8, which InfoHandler broadcasts and then appends like collections. An ApiException is 57356
 * and any other failure is 57345.
 */
package com.jaltanex.qd.adapter;

import android.os.Message;

import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.net.ApiException;

import java.util.ArrayList;

class InfoHistoryTask implements Runnable {
	final InfoAdapter adapter;


	InfoHistoryTask(InfoAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {


		try {
			Message msg = Message.obtain();
			msg.what = 8;
			msg.obj = new ArrayList<>();
			msg.obj = UserApi.getBrowsed(adapter.footerHelper.page);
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
