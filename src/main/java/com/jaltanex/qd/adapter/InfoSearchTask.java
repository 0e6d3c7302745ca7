/*
 * Runs a filtered project search for InfoAdapter on a worker thread, passing type, keyword, region
 * and sub-region straight to UserApi. No page is sent, and InfoHandler's 257 branch only appends
 * the results without footer paging. An ApiException becomes 57344, and other failures become
 * 57345, which also shows a network alert.
 */
package com.jaltanex.qd.adapter;

import android.os.Message;

import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.net.ApiException;

import java.util.ArrayList;

class InfoSearchTask implements Runnable {
	final InfoAdapter adapter;
	final int type;
	final String keyword;
	final String region, subRegion;

	InfoSearchTask(InfoAdapter adapter, int type, String keyword,
			String region, String subRegion) {
		this.adapter = adapter;
		this.type = type;
		this.keyword = keyword;
		this.region = region;
		this.subRegion = subRegion;
	}

	@Override
	public void run() {
		try {
			Message msg = Message.obtain();
			msg.what = 257;
			msg.obj = new ArrayList<>();
			msg.obj = UserApi.searchProjectsFiltered(type, keyword, region,
					subRegion);
			adapter.handler.sendMessage(msg);

		} catch (ApiException e) {
			e.printStackTrace();
			Message msg = Message.obtain();
			msg.what = 57344;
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
