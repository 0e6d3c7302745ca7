/*
 * Result-list adapter for the advanced filter screen whose two loading hooks act only on the
 * owning fragment's list widget and page counter.
 */
package com.jaltanex.qd.ui.fragment;

import android.app.Activity;
import android.widget.ListView;

import com.jaltanex.qd.adapter.InfoAdapter;

class AdvancedFilterAdapter extends InfoAdapter {

	final AdvancedFilterFragment fragment;

	AdvancedFilterAdapter(AdvancedFilterFragment fragment, Activity context, ListView resultList) {
		super(context, resultList);
		this.fragment = fragment;
	}

	@Override
	public void refreshData() {
		fragment.resultList.stopAndDisableLoadMore("没有更多了");
		// Steps the page counter back by one, e.g. from 3 to 2.
		fragment.page--;
	}

	@Override
	public void fetchMore() {
		fragment.resultList.stopLoadMore();
		fragment.resultList.stopRefresh();
	}

}
