/*
 * Connects XListView pull gestures to the followed-users list: pulling up loads the next page for
 * uid and ownerUid, and pull-down refresh does nothing.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.qd.widget.xlistview.XListView;

class MyAttentionScrollListener implements XListView.IXListViewListener{
    final MyAttentionActivity activity;

    MyAttentionScrollListener(MyAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.adapter.loadFans(activity.uid, activity.ownerUid);
    }

    @Override
    public void onRefresh() {

    }
}
