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
		// A non-API exception is sent as an API error, so that BusinessStreamHandler reports it
		// instead of ignoring it; an empty success would move the footer past the failed page.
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
			msg.what = 57344;
			msg.obj = new ApiException("网络或者服务器出现异常，请稍候再试");
		}
		adapter.handler.sendMessage(msg);
	}

}
