/*
 * Footer callback that asks NoteItemAdapter for the remark groups of the footer helper's current
 * page.
 */
package com.jaltanex.qd.adapter;

import com.jaltanex.qd.widget.FooterViewPageCounterHelper.PageCounterRunner;

class NoteItemPageRunner implements PageCounterRunner {
	final NoteItemHandler handler;

	NoteItemPageRunner(NoteItemHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {

		handler.adapter.loadGroupsAsync(handler.adapter.footerHelper.page);

	}

};
