/*
 * Lists recommended information through RecommendedInfoAdapter, filtered by category and location.
 * The arguments "leibie" and "location" seed both filter fields in onCreate. The adapter is built
 * in onCreateView after view injection, and onActivityCreated attaches it to the list along with
 * an item click listener and a listener on the "more" link. updateFilter stores the new values and
 * makes the adapter refresh with them, so it needs onCreateView to have run first.
 */
package com.jaltanex.bangbang.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseFragment;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class RecommendedInformationFragment extends BaseFragment {
	private RecommendedInfoAdapter infoListAdapter;
	@ViewInject(id = R.id.lv_recommended_information)
	ListView infoList;
	String category;

	@ViewInject(id = R.id.tv_more)
	TextView tv_more;
	String location;

	public void updateFilter(String category, String location) {
		this.category = category;
		this.location = location;
		infoListAdapter.refresh(category,location);
	}

	public RecommendedInformationFragment() {
		// Required empty public constructor
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The label is wrapped in <u> tags and parsed with Html.fromHtml so that the "more" link
		// is drawn underlined.
		tv_more.setText(Html.fromHtml("<u>" + "更多" + "</u>"));
		tv_more.setOnClickListener(new SightSeeingClickListener(this));
		infoList.setAdapter(infoListAdapter);
		infoList.setOnItemClickListener(new RecommendedItemClickListener(this));
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			category = getArguments().getString("leibie");
			location = getArguments().getString("location");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.fragment_bang_recommended_information, container,
				false);
		FinalActivity.initInjectedView(this, view);
		infoListAdapter = new RecommendedInfoAdapter(this,infoList);
		return view;
	}
}
