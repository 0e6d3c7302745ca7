/*
 * Adapts InfoAdapter for the collections list. Refreshing does nothing, and asking for more only
 * hides the activity's progress bar.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.widget.ListView;

import com.jaltanex.qd.adapter.InfoAdapter;

class CollectionsInfoAdapter extends InfoAdapter {
    final CollectionsActivity collectionsActivity;

    CollectionsInfoAdapter(CollectionsActivity param, Activity activity, ListView listView) {
        super(activity, listView);
        collectionsActivity = param;
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void fetchMore() {
        // No further page is requested here, so hiding the bar just ends the loading indicator.
        collectionsActivity.progressBar.setVisibility(8);
    }
}
