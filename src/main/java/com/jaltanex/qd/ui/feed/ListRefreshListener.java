/*
 * Connects XListView's gestures to the activity's adapter. Load-more fetches the next page and
 * pull-to-refresh restarts from page 1, and both end in SaleOrRewardAdapter.fetchPage.
 */
package com.jaltanex.qd.ui.feed;

import com.jaltanex.qd.widget.xlistview.XListView.IXListViewListener;

class ListRefreshListener implements IXListViewListener {
    final PersonalBangEntryListActivity activity;
    ListRefreshListener(PersonalBangEntryListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onLoadMore() {
        this.activity.adapter.nextPage();
    }
    @Override
    public void onRefresh() {
        this.activity.adapter.reload();
    }
}
