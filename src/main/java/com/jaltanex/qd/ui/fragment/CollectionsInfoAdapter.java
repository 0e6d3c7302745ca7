/*
 * Info adapter for the collections list. Its refresh and fetch-more hooks are empty, so neither
 * one loads anything.
 */
package com.jaltanex.qd.ui.fragment;

import android.app.Activity;
import android.widget.ListView;

import com.jaltanex.qd.adapter.InfoAdapter;

class CollectionsInfoAdapter extends InfoAdapter {

    final CollectionsFragment fragment;

    CollectionsInfoAdapter(CollectionsFragment collectionsFragment, Activity activity, ListView listView) {
        super(activity, listView);

        this.fragment = collectionsFragment;
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void fetchMore() {
    }

}
