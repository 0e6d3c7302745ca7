/*
 * Opens the detail screen for a tapped history row, passing the row's news id and title with from
 * set to collect.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltanex.qd.entity.EngineeringInfo;
import com.jaltanex.qd.ui.DetailActivity;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final HistoryFragment fragment;

    HistoryItemClickListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // Position i indexes historyAdapter.getInfos() directly, so rows must match the list order
        // and the items must be EngineeringInfo. The request code is 0.
        fragment.getActivity().startActivityForResult(new Intent(fragment.getActivity(), DetailActivity.class).putExtra("from", "collect").putExtra("newsid", ((EngineeringInfo) fragment.historyAdapter.getInfos().get(i)).getNewsid()).putExtra("title", ((EngineeringInfo) fragment.historyAdapter.getInfos().get(i)).getTitle()), 0);
    }
}
