/*
 * Applies every InfoAdapter load result on the handler's thread, then updates the host screen's
 * loading and empty views. arg1 is copied into adapter.category first, so a message that leaves
 * arg1 unset resets category to 0. Success codes append to infos and choose how the footer pages
 * next. Error codes call refreshData, and 57345 and 57356 also show a message.
 */
package com.jaltanex.qd.adapter;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.core.AppHandler;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.ui.CollectionsActivity;
import com.jaltanex.qd.ui.SearchResultActivity;

import java.util.List;

class InfoHandler extends AppHandler {
	final InfoAdapter adapter;

	InfoHandler(InfoAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		adapter.category = msg.arg1;
		switch (msg.what) {
		// 分类数据加载成功
		case 1:
			adapter.fetchMore();
			try {
				adapter.infos.addAll((List) msg.obj);
				System.out.println("执行次数" + InfoAdapter.idCounter++);
				// With autoLoad, the footer keeps paging through InfoRefreshRunner. Without it,
				// the adapter is attached only once and no footer paging is set up.
				if (adapter.autoLoad) {
					adapter.footerHelper.setAdapter(adapter.listView,
							adapter.infos.size(), adapter,
							new InfoRefreshRunner(this));
				} else {
					if (adapter.listView.getAdapter() == null) {
						adapter.listView.setAdapter(adapter);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			adapter.notifyDataSetChanged();
			break;
		// 浏览历史加载成功，通知后按更多数据处理
		case 8:
			adapter.fetchMore();
			adapter.activity.sendBroadcast(new Intent(
					"com.17heli.history"));
		// 更多数据加载成功
		case 2:

			adapter.fetchMore();
			try {
				adapter.infos.addAll((List) msg.obj);
				adapter.footerHelper
						.setAdapter(adapter.listView, adapter.infos.size(),
								adapter, new InfoLoadMoreRunner(this, msg.what));
			} catch (Exception e) {
				e.printStackTrace();
			}
			adapter.notifyDataSetChanged();
			break;
		// 搜索成功
		case 257:
			adapter.fetchMore();
			try {
				adapter.infos.addAll((List) msg.obj);
			} catch (Exception e) {
				e.printStackTrace();
			}
			adapter.notifyDataSetChanged();
			break;
		case 57344:
			adapter.refreshData();
			break;
		case 57345:
			adapter.refreshData();
			AppMsg.makeText(adapter.activity, "很抱歉，您的网络连接异常!",
					AppMsg.STYLE_ALERT).show();
			break;

		case 57356:
			adapter.refreshData();
			ApiException t = (ApiException) msg.obj;

			AppMsg.makeText(adapter.activity, t.getDetail(),
					AppMsg.STYLE_INFO).show();

			adapter.footerHelper.setFailed("没有更多了");
			break;
		case 57548:
			adapter.refreshData();
			break;
		}

		// 显示现实结果
		if (adapter.activity instanceof SearchResultActivity) {
			((SearchResultActivity) adapter.activity).emptyView.setVisibility(View.GONE);
			((SearchResultActivity) adapter.activity).loadingView.setVisibility(View.GONE);
			// Both views were hidden just above, so the empty view comes back only when no items
			// are loaded.
			if (adapter.infos.isEmpty()) {
				((SearchResultActivity) adapter.activity).emptyView
						.setVisibility(View.VISIBLE);
			}
		}

		if (adapter.activity instanceof CollectionsActivity) {
			((CollectionsActivity) adapter.activity).progressBar
					.setVisibility(View.GONE);
		}

	}
}
