/*
 * Keeps the user's filter labels in a preference store. The constructor reads the saved list under
 * "checkedFilter". When nothing is saved, it builds a default list from two string array resources
 * and tags each entry with its group's type string. It also opens the selected-cities store and
 * resets the shared static city list.
 */
package com.jaltanex.qd.launch;

import android.content.Context;

import com.jaltanex.resources.R;
import com.jaltanex.qd.entity.InnerLabelFilter;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.util.PreferenceStore;
import com.jaltanex.qd.util.network.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选标签的存储
 */
public class FilterLabelStore {

	public Context context;
	public PreferenceStore<List<InnerLabelFilter>> filterStore = null;
	public List<InnerLabelFilter> checkedFilters;
	/**
	 * 已选城市缓存
	 */
	public PreferenceStore<List<String>> cityStore = null;

	/**
	 * Static, so each new FilterLabelStore replaces the list every user of the class sees with an
	 * empty one.
	 */
	public static List<String> selectedCities = null;

	public FilterLabelStore(Context context) {
		this.context = context;
		filterStore = new PreferenceStore<List<InnerLabelFilter>>(context,
				"checkfilterslist");
		checkedFilters = filterStore.get("checkedFilter");
		// Must run after the read above, because defaults are built only when that read returned
		// null.
		initLabels();

		cityStore = new PreferenceStore<List<String>>(context,
				"selected_cities");
		selectedCities = new ArrayList<String>();
	}

	/**
	 * 初始化标签,以工程类别和 工程阶段为例,源数据
	 */
	private void initLabels() {

		String[] projectType = context.getResources().getStringArray(
				R.array.engineering_sort);
		String[] projectPhases = context.getResources().getStringArray(
				R.array.engineering_stage);
		if (checkedFilters == null) {

			checkedFilters = new ArrayList<InnerLabelFilter>();
			// With three sort names and two stage names, the list holds five entries, with the
			// three sort entries first.
			for (String filterNmae : projectType) {
				InnerLabelFilter categoryTypeFilter = new InnerLabelFilter();
				categoryTypeFilter.setLabelName(filterNmae);
				categoryTypeFilter.setType("工程类别");
				checkedFilters.add(categoryTypeFilter);
			}
			for (String filterNmae : projectPhases) {
				InnerLabelFilter projectPhasesFilter = new InnerLabelFilter();
				projectPhasesFilter.setLabelName(filterNmae);
				projectPhasesFilter.setType("工程阶段");
				checkedFilters.add(projectPhasesFilter);
			}

		}
		Logger.info("initLabels",
				"initLabels Finished! "
						+ JsonUtils.toJson(checkedFilters));
	}
}
