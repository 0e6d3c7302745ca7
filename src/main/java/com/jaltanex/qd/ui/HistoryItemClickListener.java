/*
 * Row text handler that opens SearchResultActivity for the history entry at its position, passing
 * that entry as the search_content extra.
 */
package com.jaltanex.qd.ui;

import android.content.Intent;
import android.view.View;

class HistoryItemClickListener implements View.OnClickListener {

	HistoryItemClickListener(SearchHistoryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.startActivity(new Intent(adapter.context,
				SearchResultActivity.class).putExtra("search_content",
				adapter.history.get(position)));
		// Finishing the search screen right after the launch means pressing back from the results
		// skips it.
		adapter.activity.finish();

	}

	final SearchHistoryAdapter adapter;
	final int position;
}
