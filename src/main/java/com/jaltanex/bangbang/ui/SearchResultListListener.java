/*
 * Connects pull-to-refresh and load-more on the results list to the adapter, each time hiding the
 * soft keyboard and passing the trimmed search text.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.qd.widget.xlistview.XListView;

class SearchResultListListener implements XListView.IXListViewListener {
	final SearchBangResultActivity activity;

	SearchResultListListener(SearchBangResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.hideSoftInput(activity.searchEditText);
		activity.adapter.refreshSearch(activity.searchEditText.getText().toString().trim());
	}

	@Override
	public void onLoadMore() {
		activity.hideSoftInput(activity.searchEditText);
		activity.adapter.loadMoreSearch(activity.searchEditText.getText().toString().trim());
	}
}
