/*
 * Row button handler that copies the history entry at its fixed position into the search box,
 * without starting a search.
 */
package com.jaltanex.qd.ui;

import android.view.View;

class HistoryCompleteClickListener implements View.OnClickListener {

	HistoryCompleteClickListener(SearchHistoryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View view) {
		adapter.searchInput.setText((CharSequence) adapter.history.get(position));
	}

	final SearchHistoryAdapter adapter;
	final int position;
}
