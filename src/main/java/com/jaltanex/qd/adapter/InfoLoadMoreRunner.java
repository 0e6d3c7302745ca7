package com.jaltanex.qd.adapter;

import com.jaltanex.qd.widget.FooterViewPageCounterHelper.PageCounterRunner;

class InfoLoadMoreRunner implements PageCounterRunner {
	final InfoHandler handler;

	InfoLoadMoreRunner(InfoHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		// Footer callback that delegates paging to the adapter.
		handler.adapter.loadInfoPage( );
	}

};
