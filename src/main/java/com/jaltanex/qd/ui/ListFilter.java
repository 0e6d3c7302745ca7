/*
 * Filter for the search history adapter that ignores the typed constraint and always reloads the
 * full stored history.
 */
package com.jaltanex.qd.ui;

import android.widget.Filter;

import java.util.ArrayList;

class ListFilter extends Filter {

	final SearchHistoryAdapter adapter;

	ListFilter(SearchHistoryAdapter searchHistoryAdapter) {
		adapter = searchHistoryAdapter;
	}

	@Override
	protected FilterResults performFiltering(CharSequence constraint) {
		FilterResults result = new FilterResults();
		// Android runs performFiltering on a worker thread. A null history is replaced by an empty
		// list, so count becomes 0 instead of failing.
		adapter.history = adapter.loadHistory();
		if (adapter.history == null) {
			adapter.history = new ArrayList<>();
		}
		result.values = adapter.history;
		result.count = adapter.history.size();
		return result;
	}

	@Override
	protected void publishResults(CharSequence constraint, FilterResults results) {
		// The results object is not read here because the adapter's history field was already
		// replaced.
		adapter.notifyDataSetChanged();
	}

}
