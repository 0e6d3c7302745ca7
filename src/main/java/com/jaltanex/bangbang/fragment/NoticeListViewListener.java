/*
 * Passes the XListView's pull-down and load-more gestures to NoticeFragment's adapter;
 * NoticeLoadTask stops both list indicators once a page arrives or fails.
 */
package com.jaltanex.bangbang.fragment;

import com.jaltanex.qd.widget.xlistview.XListView.IXListViewListener;

class NoticeListViewListener implements IXListViewListener {
	final NoticeFragment fragment;

	NoticeListViewListener(NoticeFragment noticeFragment) {
		this.fragment = noticeFragment;
	}

	@Override
	public void onRefresh() {
		// A pull-down reloads from page 1.
		fragment.adapter.reload();
	}

	@Override
	public void onLoadMore() {
		// NoticeLoadTask decrements adapter.page when a load fails.
		fragment.adapter.loadNextPage();
	}
}
