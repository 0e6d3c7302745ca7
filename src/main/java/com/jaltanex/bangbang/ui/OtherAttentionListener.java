/*
 * XListView listener whose load-more action asks the fans adapter for the next page, passing
 * targetUid and then myUid from the activity.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.qd.widget.xlistview.XListView;

class OtherAttentionListener implements XListView.IXListViewListener {
    final OtherAttentionActivity activity;

    OtherAttentionListener(OtherAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        activity.fansAdapter.loadFans(activity.targetUid, activity.myUid);
    }
}
