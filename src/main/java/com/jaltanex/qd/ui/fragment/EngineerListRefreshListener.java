/*
 * Pull-to-refresh listener for the engineer list. A refresh posts a RefreshTimeUpdater on the
 * fragment's handler after 200 ms; load-more does nothing.
 */
package com.jaltanex.qd.ui.fragment;

import com.jaltanex.qd.widget.xlistview.XListView.IXListViewListener;

class EngineerListRefreshListener implements IXListViewListener {

    final EngineerListFragment fragment;

    EngineerListRefreshListener(EngineerListFragment engineerListFragment) {
        this.fragment = engineerListFragment;
    }

    @Override
    public void onRefresh() {
        fragment.handler.postDelayed(new RefreshTimeUpdater(this), 200);
    }

    @Override
    public void onLoadMore() {
    }


}
