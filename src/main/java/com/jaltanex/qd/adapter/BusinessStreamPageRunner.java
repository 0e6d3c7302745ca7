package com.jaltanex.qd.adapter;

import com.jaltanex.qd.widget.FooterViewPageCounterHelper.PageCounterRunner;

class BusinessStreamPageRunner implements PageCounterRunner {
	final BusinessStreamHandler handler;

	BusinessStreamPageRunner(BusinessStreamHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		// Fetches the stream page the footer helper currently points at: the topic's in a topic
		// view, else the whole stream's.
		if (handler.adapter.keyword != null) {
			handler.adapter.fetchStream(handler.adapter.keyword, handler.adapter.footerHelper.page);
		} else {
			handler.adapter.refreshStream(handler.adapter.footerHelper.page);
		}

	}

};
