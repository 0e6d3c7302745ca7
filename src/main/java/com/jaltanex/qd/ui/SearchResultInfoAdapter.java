/*
 * InfoAdapter for search results. Refresh does nothing, and a request for more items only hides
 * the loading view instead of fetching anything.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.jaltanex.qd.adapter.InfoAdapter;

class SearchResultInfoAdapter extends InfoAdapter {

	final SearchResultActivity activity7;

	SearchResultInfoAdapter(SearchResultActivity headerB4ChangeInfo, Activity activity, ListView listView) {
		super(activity, listView);
		activity7 = headerB4ChangeInfo;
	}

	@Override
	public void refreshData() {
	}

	@Override
	public void fetchMore() {
		activity7.loadingView.setVisibility(View.GONE);
	}

}
