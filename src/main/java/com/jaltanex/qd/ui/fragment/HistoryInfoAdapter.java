/*
 * Backs the history fragment's list with InfoAdapter. fetchMore and refreshData have empty bodies,
 * so paging and refresh requests leave the list as it is.
 */
package com.jaltanex.qd.ui.fragment;

import android.app.Activity;
import android.widget.ListView;

import com.jaltanex.qd.adapter.InfoAdapter;

class HistoryInfoAdapter extends InfoAdapter {
    final HistoryFragment fragment;

    HistoryInfoAdapter(HistoryFragment fragment, Activity activity, ListView listView) {
        super(activity, listView);
        this.fragment = fragment;
    }

    @Override
    public void fetchMore() {
    }

    @Override
    public void refreshData() {
    }
}
