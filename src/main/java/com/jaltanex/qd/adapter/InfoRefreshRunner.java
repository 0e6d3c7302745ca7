/*
 * Footer callback that logs the adapter's category and keyword, then reloads that category with
 * that keyword through loadRefresh.
 */
package com.jaltanex.qd.adapter;

import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.widget.FooterViewPageCounterHelper.PageCounterRunner;

class InfoRefreshRunner implements PageCounterRunner {
	final InfoHandler handler;

	InfoRefreshRunner(InfoHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {

		Logger.debug(
				handler.adapter,
				"type: " + handler.adapter.category + "    filter: "
						+ " " + handler.adapter.keyword);

		handler.adapter.loadRefresh(handler.adapter.category,
				handler.adapter.keyword);
		
		

	}

};
