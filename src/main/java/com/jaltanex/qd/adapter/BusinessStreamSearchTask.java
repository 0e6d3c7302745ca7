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
		// Only ApiException is caught, so other exceptions leave run without sending anything.
		Message msg = Message.obtain();
		try {
			List<BusinessStreamEntity> tempEntries = UserApi.searchSyq(page, keyword);
			msg.what = 256;
			msg.obj = new ArrayList<BusinessStreamEntity>();
			msg.obj = tempEntries;
		} catch (ApiException e) {
			e.printStackTrace();
			msg.what = 57344;
			msg.obj = e;
		}

		// Results go to the same handler as paged loading, so they are appended to the current
		// entries.
		adapter.handler.sendMessage(msg);

	}

};
