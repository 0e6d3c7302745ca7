/*
 * Calls BangBangApi.completeProfile in the background and maps its result code onto the fragment's
 * searchMode, which HotWordClickListener reads to decide where a hot-word tap goes.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class SearchTypeCheckTask extends AsyncTask<String, Integer, Object> {
	final SearchSelectorFragment fragment;

	SearchTypeCheckTask(SearchSelectorFragment fragment) {
		super();
		this.fragment = fragment;
	}

	protected Object fetchSearchType(String... params) {
		Object object = null;
		try {
			object = BangBangApi.completeProfile();
		} catch (Exception e) {
			object = e;
			e.printStackTrace();
		}
		return object;
	}

	@Override
	protected Object doInBackground(String... params) {
		return fetchSearchType(params);
	}

	@Override
	protected void onPostExecute(Object object) {
		super.onPostExecute(object);
		// Result 1 or 2 becomes searchMode 1 or 2, and result 0 shows the server's error; any
		// other code leaves searchMode unchanged. A failed call shows a busy-or-offline toast
		// instead.
		if (object instanceof ResultEntity) {
			if (((ResultEntity) object).result.equals("1")) {
				fragment.searchMode = 1;
			} else if (((ResultEntity) object).result.equals("2")) {
				fragment.searchMode = 2;
			} else if (((ResultEntity) object).result.equals("0")) {
				CommonToast.createToast(fragment.activity,
						((ResultEntity) object).getError()).showShort();
			}
		} else if (object instanceof Exception) {
			CommonToast.createToast(fragment.activity, "服务器繁忙，或网络不可用").showShort();
		}
	}
}
