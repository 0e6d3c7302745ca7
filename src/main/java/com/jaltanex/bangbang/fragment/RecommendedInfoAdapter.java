/*
 * Adapter for the recommended-info list. refresh starts a RecommendedInfoLoadTask with the
 * category and location, and the task swaps the contents of infos and notifies the adapter.
 * getView binds the title and coin count of each row and reuses convertView when the list passes
 * one.
 */
package com.jaltanex.bangbang.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltanex.bangbang.entity.RecommendInfo;
import com.jaltanex.resources.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of information recommended for a category and a location: title and wealth value.
 */
class RecommendedInfoAdapter extends BaseAdapter {
	final RecommendedInformationFragment fragment;
	final ListView listView;
	/**
	 * Shared with RecommendedInfoLoadTask, which clears and refills it on the main thread; items
	 * have no ids of their own, so getItemId returns the position.
	 */
	List<RecommendInfo> infos = new ArrayList<RecommendInfo>();

	RecommendedInfoAdapter(RecommendedInformationFragment fragment, ListView listView) {
		this.fragment = fragment;
		this.listView = listView;
	}

	/**
	 * Loads the recommendations again; the task replaces the rows shown.
	 */
	public void refresh(String category, String location) {
		new RecommendedInfoLoadTask(this).execute(category, location);
	}

	@Override
	public int getCount() {
		return infos.size();
	}

	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_bang_recommended_info, parent, false);
		}
		RecommendInfo info = infos.get(position);
		((TextView) convertView.findViewById(R.id.tv_recommended_title)).setText(info.BiaoTi);
		((TextView) convertView.findViewById(R.id.tv_recommended_wealth)).setText(String
				.valueOf(info.JinBiShu));
		return convertView;
	}
}
