/*
 * Applies BusinessDetailLoadTask results to BusinessItemDetailAdapter on the handler's thread,
 * hiding the progress bar first for every message. Code 256 appends a page, rewires the footer
 * pager, caches the items and shows the list. 57344 ends paging or shows an empty tip. 57600 shows
 * the offline state.
 */
package com.jaltanex.qd.adapter;

import android.os.Message;
import android.util.Log;
import android.view.View;

import com.jaltanex.qd.core.AppHandler;
import com.jaltanex.qd.net.ApiException;

import java.util.List;

/** 详情信息与动态处理Handler */
class BusinessDetailHandler extends AppHandler {
	final BusinessItemDetailAdapter adapter;

	BusinessDetailHandler(BusinessItemDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			adapter.fragment.progressBar.setVisibility(View.GONE);
			switch (msg.what) {
			// 加载成功
			case 256:
				adapter.items.addAll((List) msg.obj);
				Log.i("Out",
						"列表数据长度：" + String.valueOf(adapter.items.size()));

				adapter.footerHelper.setAdapter(adapter.listView,
						adapter.items.size(), adapter,
						new BusinessDetailPageRunner(this));

				adapter.saveItems();
				adapter.fragment.showList();
				adapter.notifyDataSetChanged();
				break;
			// 接口返回错误
			case 57344:
				if (msg.obj instanceof ApiException) {
					// A page above 1 means earlier pages are already shown, so an API error only
					// ends paging instead of replacing the list with the empty tip.
					if (adapter.footerHelper.page > 1) {
						adapter.footerHelper.setFailed("没有更多了");
					} else {
						adapter.fragment.showEmptyTip();
					}
				}
				break;
			// 其他异常
			case 57600:
				adapter.fragment.showNoNetwork();
				adapter.footerHelper.setFailed("网络可能有异常");
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
