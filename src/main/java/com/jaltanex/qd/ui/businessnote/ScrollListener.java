/*
 * Scroll listener attached to the note list in onActivityCreated; neither callback acts on the
 * scroll state or position.
 */
package com.jaltanex.qd.ui.businessnote;

import android.widget.AbsListView;

class ScrollListener implements AbsListView.OnScrollListener{
	final EachGroupListFragment fragment;
	ScrollListener(EachGroupListFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

}
