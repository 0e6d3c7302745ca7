package com.jaltanex.qd.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {

	final SearchResultActivity activity;

	SearchResultItemClickListener(SearchResultActivity searchResultActivity) {
		activity = searchResultActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int location, long id) {
		Intent intent2Detail = new Intent(activity.activity, DetailActivity.class);
		// location is used directly as an index into infoAdapter's infos, so each list row must
		// map one-to-one to an item.
		intent2Detail.putExtra("newsid", activity.infoAdapter.getInfos().get(location).getNewsid());
		intent2Detail.putExtra("title", activity.infoAdapter.getInfos().get(location).getTitle());
		// Request code 200 identifies the detail screen's answer in onActivityResult.
		activity.startActivityForResult(intent2Detail, 200);
	}

}
