package com.jaltanex.qd.adapter;

import com.jaltanex.qd.widget.FooterViewPageCounterHelper.PageCounterRunner;

class InfoLoadMoreRunner implements PageCounterRunner {
	final InfoHandler handler;
	// 8: browse history; otherwise (2) the collections
	final int what;

	InfoLoadMoreRunner(InfoHandler handler, int what) {
		this.handler = handler;
		this.what = what;
	}

	@Override
	public void run() {
		// Footer callback that delegates paging to the adapter: the next page of the list that
		// was loaded, history or collections.
		if (what == 8) {
			handler.adapter.loadInfoPage( );
		} else {
			handler.adapter.loadInfos();
		}
	}

};
