/*
 * InfoAdapter subclass for the history list that keeps a reference to HistoryActivity so it can
 * reach that activity's progress bar.
 */
package com.jaltanex.qd.ui.usercenter;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.jaltanex.qd.adapter.InfoAdapter;

class HistoryAdapter extends InfoAdapter {
	final HistoryActivity historyActivity;

    HistoryAdapter(HistoryActivity activity,Activity context, ListView listView) {
		super(context, listView);
		this.historyActivity = activity;
	}

	@Override
	public void refreshData(){

	}

	@Override
	public void fetchMore() {
			// A request for more data only hides the progress bar and fetches nothing.
			historyActivity.progressBar.setVisibility(View.GONE);
    }			
}
