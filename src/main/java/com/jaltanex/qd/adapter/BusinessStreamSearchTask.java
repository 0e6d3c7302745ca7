/*
 * Runs one stream search on a worker thread and posts the outcome to BusinessStreamAdapter's
 * handler, where BusinessStreamHandler appends it or shows the error.
 */
package com.jaltanex.qd.adapter;

import android.os.Message;

import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.BusinessStreamEntity;
import com.jaltanex.qd.net.ApiException;

import java.util.ArrayList;
import java.util.List;

class BusinessStreamSearchTask implements Runnable {
	final BusinessStreamAdapter adapter;
	final String keyword;
	final int page;

	BusinessStreamSearchTask(BusinessStreamAdapter adapter, int page,
			String keyword) {
		this.adapter = adapter;
		this.page = page;
		this.keyword =keyword;
	}

	@Override
	public void run() {
		// A non-API exception is sent as an API error, so that a message is always sent.
		Message msg = Message.obtain();
		try {
			List<BusinessStreamEntity> tempEntries = UserApi.searchSyq(page, keyword);
			msg.what = 256;
			// The next line replaces this empty list, so a success carries exactly what searchSyq
			// returned.
			msg.obj = new ArrayList<BusinessStreamEntity>();
			msg.obj = tempEntries;
		} catch (ApiException e) {
			e.printStackTrace();
			msg.what = 57344;
			msg.obj = e;
		} catch (Exception e) {
			e.printStackTrace();
			msg.what = 57344;
			// The wrapper matters because BusinessStreamHandler displays only ApiException
			// payloads; a raw exception would be silently ignored there.
			msg.obj = new ApiException("网络或者服务器出现异常，请稍候再试");
		}

		adapter.handler.sendMessage(msg);

	}

};
