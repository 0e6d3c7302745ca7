/*
 * Passes the XListView's pull-down and load-more gestures to WarningFragment's adapter;
 * SystemWarningLoadTask stops both list indicators afterwards.
 */
package com.jaltanex.bangbang.fragment;

import com.jaltanex.qd.widget.xlistview.XListView.IXListViewListener;

class WarningListViewListener implements IXListViewListener {
	final WarningFragment fragment;

	WarningListViewListener(WarningFragment warningFragment) {
		this.fragment = warningFragment;
	}

	@Override
	public void onRefresh() {
		// A pull-down starts again from page 1.
		fragment.adapter.reset();
	}

	@Override
	public void onLoadMore() {
		// SystemWarningLoadTask reads adapter.pageNum when it runs and appends any non-empty page.
		fragment.adapter.nextPage();
	}
}
