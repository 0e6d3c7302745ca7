/*
 * Shows filter labels grouped into sections by type, each with a check box, for choosing
 * engineering category and stage filters. The list comes from the "checkfilterslist" store under
 * "checkedFilter" when present, otherwise from the engineering_sort and engineering_stage string
 * arrays; saveFilters writes the whole list back under that key, where LeftLabelFiltersAdapter
 * later reads it and keeps only checked entries. SeparatedCheckListener receives each row's
 * position.
 */
package com.jaltanex.qd.adapter;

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
import com.jaltanex.qd.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 按类型分段显示的过滤属性列表适配器
 * 
 */
public class SeparatedListAdapter extends BaseAdapter {

	private String checkedFilterKey = "checkedFilter";
	private String filtersKey = "checkfilterslist";
	List<InnerLabelFilter> filters;
	Activity activity;
	ListView listView;
	PreferenceStore<List<InnerLabelFilter>> cache;

	public SeparatedListAdapter(Activity ctx, ListView listView) {
		this.listView = listView;
		this.activity = ctx;
		cache = new PreferenceStore<List<InnerLabelFilter>>(
				ctx, filtersKey);

		String[] sorts = ctx.getResources().getStringArray(
				R.array.engineering_sort);
		String[] stages = ctx.getResources().getStringArray(
				R.array.engineering_stage);
		// A cached list takes precedence; the two string arrays are still loaded but unused in
		// that case.
		filters = (List<InnerLabelFilter>) cache
				.get(checkedFilterKey);
		if (null == filters) {
			filters = new ArrayList<InnerLabelFilter>();
			// All sorts are added before all stages so entries of one type stay contiguous, which
			// the section headers in getView rely on.
			for (String sort : sorts) {
				InnerLabelFilter filter = new InnerLabelFilter();
				filter.setLabelName(sort);
				filter.setType("工程类别");
				filters.add(filter);
			}
			for (String stage : stages) {
				InnerLabelFilter filter = new InnerLabelFilter();
				filter.setLabelName(stage);
				filter.setType("工程阶段");
				filters.add(filter);
			}
		}
	}

	public InnerLabelFilter getFilter(int location) {
		return filters.get(location);
	}

	public void saveFilters() {
		// Saves every filter, checked or not, so the full list and its check states come back on
		// the next construction.
		cache.put(checkedFilterKey,
				filters);
	}

	@Override
	public int getCount() {
		return filters.size();
	}

	@Override
	public Object getItem(int arg0) {
		return getFilter(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int location, View view, ViewGroup arg2) {

		View lpView = LayoutInflater.from(activity).inflate(
				R.layout.item_selected, null);
		TextView sectionName = (TextView) lpView
				.findViewById(R.id.section_name);
		// 过滤属性名
		TextView tvFilterName = (TextView) lpView
				.findViewById(R.id.label_filter_item);
		LinearLayout sectionLayout = (LinearLayout) lpView
				.findViewById(R.id.section);
		CheckBox checkBox = (CheckBox) lpView.findViewById(R.id.check_item);

		// Only a true state is applied; unchecked filters keep the check box state from the
		// layout.
		if (getFilter(location).isChecked()) {
			checkBox.setChecked(true);
		}
		// Row 0 never touches the header, so it keeps the layout's own visibility and text. Later
		// rows show a header only when the type changes, e.g. types [工程类别, 工程类别, 工程阶段] hide it at
		// row 1 and show "工程阶段" at row 2.
		if (location != 0) {
			if (getFilter(location).getType().equals(
					getFilter(location - 1).getType())) {
				sectionLayout.setVisibility(View.GONE);
			} else {
				sectionLayout.setVisibility(View.VISIBLE);
				sectionName.setText(getFilter(location).getType());
			}
		}
		// The listener is attached after setChecked, so restoring the state above does not fire
		// it.
		checkBox.setOnCheckedChangeListener(new SeparatedCheckListener(this,
				location));
		tvFilterName.setText(getFilter(location).getLabelName());

		return lpView;
	}

}
