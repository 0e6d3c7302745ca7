/*
 * Turns stream load and search results into list updates for BusinessStreamAdapter. Code 256
 * appends the page to entries and resets the footer pager with a BusinessStreamPageRunner for the
 * next page. 57344 shows the ApiException's detail as a message. Other codes are ignored.
 */
package com.jaltanex.qd.adapter;

import android.os.Message;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.core.AppHandler;
import com.jaltanex.qd.entity.BusinessStreamEntity;
import com.jaltanex.qd.net.ApiException;

import java.util.List;

class BusinessStreamHandler extends AppHandler {

	final BusinessStreamAdapter adapter;

	BusinessStreamHandler(BusinessStreamAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		Object obj = msg.obj;
		switch (msg.what) {
		// 加载成功
		case 256:
			// A payload that is not a list is dropped, and the list is not refreshed.
			if (obj instanceof List<?>) {
				try {
					adapter.entries.addAll(((List<BusinessStreamEntity>) obj));
					adapter.footerHelper.setAdapter(adapter.listView,
							adapter.entries.size(), adapter,
							new BusinessStreamPageRunner(this));
				} catch (Exception e) {
					e.printStackTrace();
				}
				adapter.notifyDataSetChanged();
			}
			break;
		// 接口返回错误
		case 57344:
			if (obj instanceof ApiException) {
				ApiException e=((ApiException)obj);
				AppMsg.makeText(adapter.activity, e.getDetail(), AppMsg.STYLE_CONFIRM).show();
			}
			break;
		}

	}
}
