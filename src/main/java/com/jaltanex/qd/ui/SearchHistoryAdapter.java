/*
 * Backs the search box's autocomplete dropdown with a list of past queries stored under the rec
 * key of PreferenceStore. Callers append with addHistory and must then call saveHistory, because
 * adding only changes the list in memory. Each row binds two click listeners that capture its
 * position: the button fills the search box, and the text launches a search.
 */
package com.jaltanex.qd.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.util.PreferenceStore;

import java.util.ArrayList;

/**
 * 搜索历史记录适配器
 */
class SearchHistoryAdapter extends BaseAdapter implements Filterable {

	public SearchHistoryAdapter(SearchActivity activity, Context context, AutoCompleteTextView input) {
		this.activity = activity;
		searchInput = input;
		this.context = context;
		// An entry that was never saved comes back as null and is replaced with an empty list, so
		// getCount and getItem still work.
		history = loadHistory();
		if (history == null)
			history = new ArrayList<>();
	}

	public void saveHistory() {
		PreferenceStore store = new PreferenceStore(context);
		store.put("rec", history);
	}

	public void addHistory(String text) {
		// Accepts duplicates; both callers check contains before adding.
		history.add(text);
	}

	public ArrayList<String> loadHistory() {
		PreferenceStore store = new PreferenceStore(context);
		return (ArrayList) store.get("rec");
	}

	public int getCount() {
		return history.size();
	}

	public Filter getFilter() {
		if (filter == null)
			filter = new ListFilter(this);
		return filter;
	}

	public Object getItem(int position) {
		return history.get(position);
	}

	public long getItemId(int position) {
		return 0L;
	}

	public View getView(int pos, View view, ViewGroup viewgroup) {
		// Inflates a fresh row on every call and ignores the recycled view.
		View _v = LayoutInflater.from(context.getApplicationContext()).inflate(
				R.layout.item_auto_complete, null);
		TextView tv = (TextView) _v.findViewById(R.id.tv_auto_tip_history);
		Button complete = (Button) _v.findViewById(R.id.bt_complete);
		tv.setText((CharSequence) history.get(pos));
		complete.setOnClickListener(new HistoryCompleteClickListener(this, pos));
		tv.setOnClickListener(new HistoryItemClickListener(this, pos));

		return _v;
	}

	final SearchActivity activity;
	public ArrayList<String> history = new ArrayList<>();
	AutoCompleteTextView searchInput;
	Context context;
	ListFilter filter;
}
