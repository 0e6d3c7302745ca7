package com.jaltanex.bangbang.fragment;

import java.util.List;

import com.jaltanex.bangbang.entity.RecommendInfo;
import com.jaltanex.bangbang.typetokens.BangBangApi;

import net.tsz.afinal.core.AsyncTask;

/**
 * Fetches the recommendations for params[0] (category) and params[1] (location).
 */
class RecommendedInfoLoadTask extends AsyncTask<String, Integer, Object> {
	final RecommendedInfoAdapter adapter;

	RecommendedInfoLoadTask(RecommendedInfoAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected Object doInBackground(String... params) {
		try {
			return BangBangApi.getRecommendedInfos(params[0], params[1]);
		} catch (Exception e) {
			e.printStackTrace();
			return e;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// A failure leaves the previous rows; this list is a side block of the detail screens.
		if (result instanceof List) {
			adapter.infos.clear();
			adapter.infos.addAll((List<RecommendInfo>) result);
			adapter.notifyDataSetChanged();
		}
	}
}
