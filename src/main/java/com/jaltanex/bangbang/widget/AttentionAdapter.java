/*
 * Concrete adapter for the footer: it shows the pull-to-load footer only while hasMore() is true,
 * and it shows a toast when a page request fails.
 */
package com.jaltanex.bangbang.widget;

class AttentionAdapter extends MyXListViewFooter.MyAdapter {

	final MyXListViewFooter footer2;
	AttentionAdapter(MyXListViewFooter footer) {
		super(footer);
		this.footer2=footer;
	}
	@Override
	public void updateLoadMore() {
		if(hasMore())
			footer2.listView.setPullLoadEnable(true);
		else
			footer2.listView.setPullLoadEnable(false);
	}
	@Override
	public void onLoadFailed() {
		footer2.activity.ToastShort("加载失败");
	}

}
