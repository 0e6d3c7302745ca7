/*
 * Connects the pull gestures of the gift list to its adapter's paging: loading more asks for the
 * next page, refreshing reloads from page one.
 */
package com.jaltanex.bangbang.ui.bangentry;

import com.jaltanex.qd.widget.xlistview.XListView.IXListViewListener;

//更改 pageNumber 页码，会重新加载数据
class GiftListListener implements IXListViewListener{
	final SightSeeingFragment$TypedInfomationsGiftFragment fragment;
	GiftListListener(SightSeeingFragment$TypedInfomationsGiftFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onLoadMore() {
		fragment.listAdapter.loadNextPage();
	}
	@Override
	public void onRefresh() {
		fragment.listAdapter.refresh();
	}
}
