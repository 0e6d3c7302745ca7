/*
 * Builds a fixed label list once, in the constructor: every city from the "selected_cities" store
 * comes first, typed "城市", then those filters from the "checkfilterslist" store that are checked.
 * That store and key match what SeparatedListAdapter.saveFilters writes. Later cache changes show
 * only in a newly built adapter.
 */
package com.jaltanex.qd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.entity.InnerLabelFilter;
import com.jaltanex.qd.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 将已选中的城市和过滤条件显示到列表上的适配器
 * 
 */
public class LeftLabelFiltersAdapter extends BaseAdapter {

	// 缓存的过滤条件列表
	List<InnerLabelFilter> checkedFilters;
	// 上下文
	Context context;
	// 全部加载的列表
	List<InnerLabelFilter> filters = new ArrayList<InnerLabelFilter>();
	PreferenceStore<List<InnerLabelFilter>> cache;

	public LeftLabelFiltersAdapter(Context context) {
		this.context = context;
		cache = new PreferenceStore<List<InnerLabelFilter>>(context,
				"checkfilterslist");
		// An absent entry becomes an empty list so the loop below runs zero times.
		checkedFilters = (List<InnerLabelFilter>) cache.get("checkedFilter");

		if (checkedFilters == null) {
			checkedFilters = new ArrayList<InnerLabelFilter>();
		}

		PreferenceStore<List<String>> citycache = new PreferenceStore<List<String>>(
				context, "selected_cities");
		List<String> cites = (List<String>) citycache.get("city");
		// No saved cities adds no city labels; the checked filters still follow.
		if (cites != null) {
			for (String city : cites) {
				InnerLabelFilter lf = new InnerLabelFilter();
				lf.setLabelName(city);
				lf.setType("城市");
				filters.add(lf);
			}
		}

		// Only checked filters are kept, e.g. a cached list of three with one checked adds one
		// label after the cities.
		for (InnerLabelFilter _fil : checkedFilters) {
			if (_fil.isChecked()) {
				filters.add(_fil);
			}
		}
	}

	public InnerLabelFilter getFilter(int location) {
		return this.filters.get(location);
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

		// Each row shows only the label name; the type is not displayed.
		View lpView = LayoutInflater.from(context).inflate(
				R.layout.item_label, null);
		TextView tvLabel = (TextView) lpView.findViewById(R.id.tv_label);

		tvLabel.setText(getFilter(location).getLabelName());

		return lpView;
	}

}
