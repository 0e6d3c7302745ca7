/*
 * Builds a checkbox list of engineering categories. The constructor turns the string array
 * resource engineering_sort into InnerLabelFilter entries, all of type "工程类别". getView inflates a
 * new row for each position, shows a section header where a filter's type differs from the
 * previous one, and mirrors each filter's checked flag.
 */
package com.jaltanex.bangbang.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.entity.InnerLabelFilter;

import java.util.ArrayList;
import java.util.List;

public class TypeListAdapter extends BaseAdapter {

	ListView listView;
	Activity activity;
	
	public TypeListAdapter(Activity activity, ListView listView) {
		super();
		this.listView = listView;
		this.activity = activity;
		String[] array = activity.getResources().getStringArray(R.array.engineering_sort);
		// filters has no initializer, so it is always null at this point and is always built from
		// the array.
		if(filters == null){
			filters = new ArrayList<InnerLabelFilter>();
			for (String item : array) {
				InnerLabelFilter filter = new InnerLabelFilter();
				filter.setLabelName(item);
				filter.setType("工程类别"); 
				filters.add(filter);
			}
		}
	}

	/**
	 * Public, so callers can read the checked flags or replace the list; getCount and getView read
	 * it directly.
	 */
	public List<InnerLabelFilter> filters;

	public InnerLabelFilter getFilterAt(int position) {
		return filters.get(position);
	}

	@Override
	public int getCount() {
		return filters.size();
	}

	@Override
	public Object getItem(int position) {
		return getFilterAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// No convertView reuse: each call inflates a new row, so nothing from an earlier item
		// carries over.
		View view = LayoutInflater
				.from(activity.getApplicationContext()).inflate(
						R.layout.item_selected_types, null);
		TextView sectionName = (TextView) view
				.findViewById(R.id.section_name);
		TextView labelFilterName = (TextView) view
				.findViewById(R.id.label_filter_item);
		LinearLayout section = (LinearLayout) view
				.findViewById(R.id.section);

		// A header appears only where the type changes; types A, A, B give a header on the third
		// row, and position 0 keeps the layout's default visibility.
		if(position != 0){
			if (!(getFilterAt(position).getType()).equals(getFilterAt(
					position - 1).getType())) {
				section.setVisibility(View.VISIBLE);
				sectionName.setText(getFilterAt(position).getType());
			} else {
				section.setVisibility(View.GONE);
			}
		}

		CheckBox box = (CheckBox) view.findViewById(R.id.check_item);
		// The box only reflects the filter's flag; nothing in this adapter writes taps on it back
		// to the filter.
		if (getFilterAt(position).isChecked()) {
			box.setChecked(true);
		} else {
			box.setChecked(false);
		}
		labelFilterName.setText(getFilterAt(position).getLabelName());
		return view;
	}

}
