/*
 * Opens the detail screen for a tapped saved item. It passes the item's news id and title from the
 * collections adapter, plus a "from" marker of "collect".
 */
package com.jaltanex.qd.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltanex.qd.entity.EngineeringInfo;
import com.jaltanex.qd.ui.DetailActivity;

class CollectionItemClickListener implements AdapterView.OnItemClickListener {

    final CollectionsFragment fragment;

    CollectionItemClickListener(CollectionsFragment collectionsFragment) {
        this.fragment = collectionsFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position indexes the adapter's info list directly, so that list must match the
        // shown rows. The result for request code 0 goes to the host activity's onActivityResult.
        fragment.getActivity().startActivityForResult(
                new Intent(fragment.getActivity(), DetailActivity.class).putExtra("from", "collect")
                        .putExtra("newsid", ((EngineeringInfo) fragment.adapter.getInfos().get(position)).getNewsid())
                        .putExtra("title", ((EngineeringInfo) fragment.adapter.getInfos().get(position)).getTitle()), 0);
    }
}
