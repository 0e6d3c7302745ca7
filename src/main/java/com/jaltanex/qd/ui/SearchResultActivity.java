/*
 * Shows search results for a keyword that comes either as typed text or as a label object from the
 * left menu, and lets the user store the keyword as a custom label. onCreate loads the stored
 * label list, works out the keyword and search category from the intent, and wires the title bar
 * and the list. It then shows the loading view and asks InfoAdapter to load with that category and
 * keyword. hasLabel reads the list that onCreate loads, so it only works after onCreate.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.adapter.InfoAdapter;
import com.jaltanex.qd.entity.InnerLabelFilter;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.util.PreferenceStore;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 搜索结果：按关键词（"search_content"）或左侧标签（"keyword"）搜索工程信息，可把关键词加为自定义标签
 */
public class SearchResultActivity extends BaseActivity {

	@ViewInject(id = R.id.list)
	ListView listView;
	@ViewInject(id = R.id.progressbar)
	public View loadingView;
	@ViewInject(id = R.id.tv_empty)
	public View emptyView;
	CustomActionBarHelper header;
	Activity activity = this;
	InfoAdapter infoAdapter;
	PreferenceStore<List<InnerLabelFilter>> store;
	/**
	 * Never null once onCreate has run: an empty list stands in when nothing is stored.
	 */
	List<InnerLabelFilter> checkedFilters;

	/**
	 * Whether a stored label already has this name.
	 */
	Boolean hasLabel(String labelName) {
		// Stops at the first match; before onCreate the list is null and this throws
		// NullPointerException.
		for (InnerLabelFilter filter : checkedFilters) {
			if (filter.equalsLabelName(labelName)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_result);

		// Same store and key as the label lists on the left menu.
		store = new PreferenceStore<List<InnerLabelFilter>>(activity, "checkfilterslist");
		checkedFilters = store.get("checkedFilter");
		if (checkedFilters == null) {
			checkedFilters = new ArrayList<InnerLabelFilter>();
		}

		// 类别：0 城市，1 工程阶段，2 工程类别，3 关键词
		int category = 3;
		String keyword = "";
		// A typed search wins if both extras are present; with neither, the keyword stays "" and
		// the category stays 3.
		if (getIntent().hasExtra("search_content")) {
			keyword = getIntent().getStringExtra("search_content");
		} else if (getIntent().hasExtra("keyword")) {
			InnerLabelFilter filter = (InnerLabelFilter) getIntent().getSerializableExtra("keyword");
			keyword = filter.getLabelName();
			// Example: a label of type 工程阶段 gives category 1; a label of any type not listed here
			// keeps category 3.
			if ("城市".equals(filter.getType())) {
				category = 0;
			} else if ("工程阶段".equals(filter.getType())) {
				category = 1;
			} else if ("工程类别".equals(filter.getType())) {
				category = 2;
			}
		}

		header = new CustomActionBarHelper(activity);
		header.setTitle(keyword);
		header.setLeftAsBackMode(new SearchResultCloseListener(this));
		// The keyword is captured now, so the add-label button always uses the keyword this screen
		// opened with.
		header.right_button.setOnClickListener(new AddCustomLabelListener(this, keyword));

		infoAdapter = new SearchResultInfoAdapter(this, activity, listView);
		listView.setOnItemClickListener(new SearchResultItemClickListener(this));
		listView.setAdapter(infoAdapter);

		emptyView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		infoAdapter.loadRefresh(category, keyword);
	}

}
