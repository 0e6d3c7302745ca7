/*
 * Connects the XListView pull gestures to the fans adapter: pulling up loads the next page for
 * targetUid and currentUid, while pull-down refresh is ignored.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.qd.widget.xlistview.XListView;

class FansListScrollListener implements XListView.IXListViewListener {

    final FansListActivity activity;

    FansListScrollListener(FansListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        //do nothing
    }

    @Override
    public void onLoadMore() {
        activity.adapter.loadFans(activity.targetUid, activity.currentUid);
    }

}
