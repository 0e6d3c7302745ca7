/*
 * Menu panel listing the user's label filters under a header with add-label and add-city actions
 * and a search button. The adapter is rebuilt on every resume, so the list reflects filters
 * changed while the fragment was hidden. Tapping a row opens SearchResultActivity for that filter
 * and brings the content back above the sliding menu.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.jaltanex.resources.R;
import com.jaltanex.qd.adapter.LeftLabelFiltersAdapter;
import com.jaltanex.qd.entity.InnerLabelFilter;
import com.jaltanex.qd.ui.SearchResultActivity;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.slidingmenu.lib.app.SlidingActivity;

public class LabelFiltersFragment extends BaseFragment implements OnItemClickListener {
	ListView listView;
	LeftLabelFiltersAdapter labelAdapter;
	Button searchButton;
	TextView addLabelText;
	TextView addCityText;
	View headerView;

	public static LabelFiltersFragment newInstance() {
		LabelFiltersFragment fragment = new LabelFiltersFragment();
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_labelfilters, null);
		// The header is inflated with the application context rather than the activity.
		headerView = LayoutInflater.from(getActivity().getApplicationContext())
				.inflate(R.layout.header_of_label, null);
		searchButton = (Button) rootView.findViewById(R.id.bt_search);
		addLabelText = (TextView) headerView.findViewById(R.id.tv_add_label);
		addCityText = (TextView) headerView.findViewById(R.id.tv_add_city);
		listView = (ListView) rootView.findViewById(R.id.lv_labels);
		// The header is not selectable and takes position 0, which is why onItemClick subtracts
		// one.
		listView.addHeaderView(headerView, null, false);
		listView.setOnItemClickListener(this);
		addCityText.setOnClickListener(new OpenCityClickListener(this));
		addLabelText.setOnClickListener(new OpenAddLabelClickListener(this));
		
		searchButton.setOnClickListener(new OpenSearchClickListener(this));
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 1, the first filter row, maps to adapter index 0.
		InnerLabelFilter myFilter = labelAdapter.getFilter(position - 1);
		// Launched from the activity with request code 0, so the result goes to the activity, not
		// to this fragment.
		getActivity().startActivityForResult(
				new Intent(getActivity(), SearchResultActivity.class).putExtra("keyword", myFilter), 0);
		((SlidingActivity) getActivity()).getSlidingMenu().showAbove();
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(getActivity(), this.getClass().getSimpleName());
	}

	@Override
	public void onResume() {
		super.onResume();
		// Created here rather than in onCreateView, so labelAdapter is null until the first resume
		// and is replaced on each one.
		labelAdapter = new LeftLabelFiltersAdapter(getActivity());
		listView.setAdapter(labelAdapter);
		StatService.onPageStart(getActivity(), this.getClass().getSimpleName());
	}
}
