package com.jaltanex.qd.adapter;

import com.jaltanex.qd.widget.FooterViewPageCounterHelper.PageCounterRunner;

class BusinessStreamPageRunner implements PageCounterRunner {
	final BusinessStreamHandler handler;

	BusinessStreamPageRunner(BusinessStreamHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		// Fetches the stream page the footer helper currently points at.
		handler.adapter.refreshStream(handler.adapter.footerHelper.page);

	}

};
