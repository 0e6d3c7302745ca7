/*
 * Info adapter for the engineer list. Its refresh and fetch-more hooks only hide the fragment's
 * progress bar and load nothing themselves.
 */
package com.jaltanex.qd.ui.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.jaltanex.qd.adapter.InfoAdapter;

class EngineerListInfoAdapter extends InfoAdapter {

    final EngineerListFragment fragment;

    EngineerListInfoAdapter(EngineerListFragment engineerListFragment, Activity activity,
            ListView dataView) {
        super(activity, dataView);

        this.fragment = engineerListFragment;
    }

    @Override
    public void refreshData() {
        // GONE removes the bar from the layout rather than only making it invisible. fetchMore
        // does the same.
        fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void fetchMore() {
        fragment.progressBar.setVisibility(View.GONE);
    }

}
