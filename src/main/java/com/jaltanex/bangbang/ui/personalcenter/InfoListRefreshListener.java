/*
 * Routes the list view's pull-to-refresh and load-more callbacks to the adapter that matches the
 * activity's LIST_SORT extra. Both methods use the same mapping, with collect sharing saleAdapter.
 * Any other value, including drafts, does nothing.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import com.jaltanex.qd.widget.xlistview.XListView;

class InfoListRefreshListener implements XListView.IXListViewListener {
    final PersonCenterInfoListActivity activity;

    InfoListRefreshListener(PersonCenterInfoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // A missing LIST_SORT extra makes this equals call throw NullPointerException.
        if (activity.extras.getString("LIST_SORT").equals("sale")) {
            activity.saleAdapter.loadMore();
        } else if (activity.extras.getString("LIST_SORT").equals("reward")) {
            activity.rewardAdapter.loadMore();
        } else if (activity.extras.getString("LIST_SORT").equals("answer")) {
            activity.answerAdapter.loadMore();
        } else if (activity.extras.getString("LIST_SORT").equals("attention")) {
            activity.attentionAdapter.loadMore();
        } else if (activity.extras.getString("LIST_SORT").equals("buy")) {
            activity.buyAdapter.loadMore();
        } else if (!activity.extras.getString("LIST_SORT").equals("drafts") && activity.extras.getString("LIST_SORT").equals("collect")) {
            activity.saleAdapter.loadMore();
        }
    }

    @Override
    public void onRefresh() {
        // reload is called on the same adapter that onLoadMore would use for this sort, so both
        // gestures act on one list.
        if (activity.extras.getString("LIST_SORT").equals("sale")) {
            activity.saleAdapter.reload();
        } else if (activity.extras.getString("LIST_SORT").equals("reward")) {
            activity.rewardAdapter.reload();
        } else if (activity.extras.getString("LIST_SORT").equals("answer")) {
            activity.answerAdapter.reload();
        } else if (activity.extras.getString("LIST_SORT").equals("attention")) {
            activity.attentionAdapter.reload();
        } else if (activity.extras.getString("LIST_SORT").equals("buy")) {
            activity.buyAdapter.reload();
        } else if (!activity.extras.getString("LIST_SORT").equals("drafts") && activity.extras.getString("LIST_SORT").equals("collect")) {
            activity.saleAdapter.reload();
        }
    }
}
