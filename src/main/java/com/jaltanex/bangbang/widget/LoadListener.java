/*
 * Bridges XListView's pull gestures to the footer: pulling up fetches the next page, while refresh
 * does nothing because init disables pull-to-refresh.
 */
package com.jaltanex.bangbang.widget;

import com.jaltanex.qd.widget.xlistview.XListView;

class LoadListener implements XListView.IXListViewListener {
	final MyXListViewFooter footer;
	LoadListener(MyXListViewFooter footer){
		this.footer=footer;
	}
	
	@Override
	public void onRefresh() {
		
	}
	
	@Override
	public void onLoadMore() {
		footer.adapter.fetchPage();
		
	}
}
