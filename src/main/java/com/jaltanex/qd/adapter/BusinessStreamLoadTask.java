package com.jaltanex.qd.adapter;

import android.os.Message;

import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.BusinessStreamEntity;
import com.jaltanex.qd.net.ApiException;

import java.util.ArrayList;
import java.util.List;

class BusinessStreamLoadTask implements Runnable {
	final BusinessStreamAdapter adapter;
	final int page;

	BusinessStreamLoadTask(BusinessStreamAdapter adapter, int page) {
		this.adapter = adapter;
		this.page = page;
	}

	@Override
	public void run() {
		// A non-API exception leaves what at 0 and obj unset. The message is still sent, and
		// BusinessStreamHandler ignores it.
		Message msg = Message.obtain();
		try {
			List<BusinessStreamEntity> tempEntries = UserApi.getSyqList(page);
			msg.what = 256;
			msg.obj = new ArrayList<BusinessStreamEntity>();
			msg.obj = tempEntries;

		} catch (ApiException e) {
			e.printStackTrace();
			msg.what = 57344;
			msg.obj = e;
		} catch (Exception e) {
			e.printStackTrace();

		}
		adapter.handler.sendMessage(msg);
	}

}
