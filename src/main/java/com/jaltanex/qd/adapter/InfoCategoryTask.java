/*
 * Runs one page of a project search for InfoAdapter on a worker thread, choosing the UserApi query
 * by type and using the footer helper's current page. Success is sent as code 1 with the type in
 * arg1, so InfoHandler can keep adapter.category in step.
 */
package com.jaltanex.qd.adapter;

import android.os.Message;

import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.net.ApiException;

import java.util.ArrayList;

class InfoCategoryTask implements Runnable {
	final InfoAdapter adapter;
	final int type;
	final int source;
	final String keyword;

	InfoCategoryTask(InfoAdapter adapter, int type, String keyword, int source) {
		this.adapter = adapter;
		this.type = type;
		this.keyword = keyword;
		this.source = source;
	}

	@Override
	public void run() {
		try {
			Message msg = Message.obtain();
			msg.what = 1;
			msg.arg1 = type;
			msg.obj = new ArrayList<>();
			// Types 0 to 4 pick the query, and type 4 ignores the keyword and searches 全国. Any
			// other type still sends code 1, with an empty list.
			switch (type) {
			case 0:
				msg.obj = UserApi.searchProjects(adapter.footerHelper.page,
						keyword);
				break;
			case 1:
				msg.obj = UserApi.searchByStage(adapter.footerHelper.page,
						keyword);
				break;

			case 2:
				msg.obj = UserApi.searchProjectsSorted(adapter.footerHelper.page,
						keyword);
				break;

			case 3:
				msg.obj = UserApi.searchByKeywords(adapter.footerHelper.page,
						keyword);
				break;

			case 4:
				msg.obj = UserApi.searchProjects(adapter.footerHelper.page,
						"全国");
				break;

			}
			adapter.handler.sendMessage(msg);

		} catch (ApiException e) {
			e.printStackTrace();
			Message msg = Message.obtain();
			msg.what = 57344;
			// source picks the error code: 1 gives 57548, while 0 and any other value keep 57344.
			if (source == 0) {
				msg.what = 57344;
			}
			else if (source == 1) {
				msg.what = 57548;
			}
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
