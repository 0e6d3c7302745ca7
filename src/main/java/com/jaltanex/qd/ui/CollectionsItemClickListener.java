/*
 * Opens DetailActivity for the tapped collection entry. It passes the entry's news id and title,
 * plus a "collect" origin marker.
 */
package com.jaltanex.qd.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltanex.qd.entity.EngineeringInfo;

class CollectionsItemClickListener implements AdapterView.OnItemClickListener {
    final CollectionsActivity activity;

    CollectionsItemClickListener(CollectionsActivity activityParam) {
        activity = activityParam;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(activity.activity, DetailActivity.class);
        intent.putExtra("from", "collect");
        // position indexes the adapter's info list directly, and each entry is cast to
        // EngineeringInfo.
        intent.putExtra("newsid", ((EngineeringInfo) activity.adapter.getInfos().get(position)).getNewsid());
        intent.putExtra("title", ((EngineeringInfo) activity.adapter.getInfos().get(position)).getTitle());
        // Started for a result with request code 200, so the detail screen's outcome comes back to
        // the collections activity.
        activity.activity.startActivityForResult(intent, 200);
    }
}
