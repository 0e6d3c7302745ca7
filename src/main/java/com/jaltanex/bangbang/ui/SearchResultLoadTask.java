/*
 * Runs a full-text search for a keyword and type in the background and appends the returned items
 * to the adapter. A failure comes back as the result object, so onPostExecute branches on type,
 * and every branch ends by stopping the list's refresh indicator.
 */
package com.jaltanex.bangbang.ui;

import java.util.List;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class SearchResultLoadTask extends AsyncTask<Void, Integer, Object> {
	private String keyword;
	final SearchBangResultActivity.BangBangSearchAdapter adapter;
	private String type;

	public SearchResultLoadTask(SearchBangResultActivity.BangBangSearchAdapter adapter,
			String keyword, String type) {
		super();
		this.adapter = adapter;
		this.keyword = keyword;
		this.type = type;
	}

	protected Object queryResults(Void... params) {
		Object object = null;
		try {
			object = BangBangApi.searchFullText(keyword, type);
		} catch (ApiException e) {
			object = e;
			e.printStackTrace();
		} catch (Exception e2) {
			object = e2;
			e2.printStackTrace();
		}
		return object;
	}

	@Override
	protected Object doInBackground(Void... params) {
		return queryResults(params);
	}

	@Override
	protected void onPostExecute(Object object) {
		super.onPostExecute(object);
		adapter.activity2.hideSoftInput(adapter.activity2.searchEditText);
		if (object instanceof List) {
			boolean stop = false;
			// Items are appended to what the adapter already holds; nothing here clears them.
			adapter.getItems().addAll((List) object);
			// The adapter is attached to the list only the first time results arrive.
			if (adapter.resultList.getAdapter() == null) {
				adapter.resultList.setAdapter(adapter);
			}
			// An empty page disables load-more with a no-more message; a non-empty page leaves
			// load-more enabled.
			if (((List) object).isEmpty()) {
				stop = true;
			}
			if (stop) {
				adapter.resultList.stopAndDisableLoadMore("没有更多了");
			}
			adapter.notifyDataSetChanged();
		} else if (object instanceof ApiException) {
			CommonToast.createToast(adapter.activity, ((ApiException) object)
					.getDetail()).showShort();
			adapter.resultList.stopAndDisableLoadMore("没有更多了");
		} else if (object instanceof Exception) {
			adapter.resultList.stopAndDisableLoadMore("网络问题");
		}
		adapter.resultList.stopRefresh();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		adapter.activity2.hideSoftInput(adapter.activity2.searchEditText);
	}
}
