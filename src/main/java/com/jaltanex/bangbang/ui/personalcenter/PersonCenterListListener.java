/*
 * Routes the list view's pull-to-refresh and load-more events to the adapter that matches the
 * fragment's listType. Each event reaches at most one adapter. An unrecognised listType, like
 * "drafts", leaves the list untouched.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import com.jaltanex.qd.widget.xlistview.XListView;

class PersonCenterListListener implements XListView.IXListViewListener {
    final PersonCenterInfoListFragment fragment;

    PersonCenterListListener(PersonCenterInfoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // listType is read again on every event, so changing it on the fragment redirects later
        // events without registering this listener again.
        if (fragment.listType.equals("sale")) {
            fragment.saleAdapter.loadNextPage();
        } else if (fragment.listType.equals("reward")) {
            fragment.rewardAdapter.loadNextPage();
        } else if (fragment.listType.equals("answer")) {
            fragment.answerAdapter.loadNextPage();
        } else if (fragment.listType.equals("attention")) {
            fragment.attentionAdapter.loadNextPage();
        } else if (fragment.listType.equals("buy")) {
            fragment.buyAdapter.loadNextPage();
        } else if (fragment.listType.equals("drafts")) {
            // nothing to load for drafts
        }else if (fragment.listType.equals("collect")) {
            fragment.saleAdapter.loadNextPage();
        }
    }

    @Override
    public void onRefresh() {
        // onRefresh mirrors onLoadMore branch for branch, calling refresh instead of loadNextPage.
        // A new list type needs a matching case in both methods.
        if (fragment.listType.equals("sale")) {
            fragment.saleAdapter.refresh();
        } else if (fragment.listType.equals("reward")) {
            fragment.rewardAdapter.refresh();
        } else if (fragment.listType.equals("answer")) {
            fragment.answerAdapter.refresh();
        } else if (fragment.listType.equals("attention")) {
            fragment.attentionAdapter.refresh();
        } else if (fragment.listType.equals("buy")) {
            fragment.buyAdapter.refresh();
        } else if (fragment.listType.equals("drafts")) {
            // nothing to refresh for drafts
        }else if (fragment.listType.equals("collect")) {
            fragment.saleAdapter.refresh();
        }
    }

}
