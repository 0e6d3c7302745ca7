/*
 * Footer callback that chooses the next load by adapter.loadMode: 0 reloads the current category
 * and keyword, 1 loads the next page, and any other mode does nothing.
 */
package com.jaltanex.qd.adapter;

import com.jaltanex.qd.widget.FooterViewPageCounterHelper.PageCounterRunner;

class InfoFooterRunner implements PageCounterRunner {
	final InfoAdapter adapter;

	InfoFooterRunner(InfoAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		// 加载页面
		if (adapter.loadMode == 0)// 普通模式
		{
			adapter.loadRefresh(adapter.category, adapter.keyword);
		} else if (adapter.loadMode == 1) {
			// 找到分类信息，加载下一页
			adapter.loadMore(adapter.category, adapter.keyword);
		}
	};
}
