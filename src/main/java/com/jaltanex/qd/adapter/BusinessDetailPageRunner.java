/*
 * Footer callback that asks the detail adapter for the page the footer helper currently points at,
 * keeping the adapter's current group.
 */
package com.jaltanex.qd.adapter;

import com.jaltanex.qd.widget.FooterViewPageCounterHelper.PageCounterRunner;

class BusinessDetailPageRunner implements PageCounterRunner {
	final BusinessDetailHandler handler;

	BusinessDetailPageRunner(BusinessDetailHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.adapter.loadItemsAsync(handler.adapter.groupId,
				handler.adapter.footerHelper.page);

	}

};
