/*
 * Forwards the XListView's load-more gesture to the ComplainFragment adapter's loadNextPage and
 * its pull-to-refresh gesture to the adapter's refresh.
 */
package com.jaltanex.bangbang.fragment;

import com.jaltanex.qd.widget.xlistview.XListView.IXListViewListener;

class ComplainListListener implements IXListViewListener {
	final ComplainFragment fragment;

	ComplainListListener(ComplainFragment complainFragment) {
		this.fragment = complainFragment;
	}

	@Override
	public void onLoadMore() {
		fragment.adapter.loadNextPage();
	}

	@Override
	public void onRefresh() {
		fragment.adapter.refresh();

	}
}
