/*
 * Runs the buyer query off the main thread and applies the outcome on the main thread.
 * doInBackground returns either the result object or the caught exception, and onPostExecute
 * branches on its type, so no error escapes to the framework.
 */
package com.jaltanex.bangbang.fragment;

import android.view.View;

import com.jaltanex.bangbang.entity.MyBuyerListInfoResult;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

/**
 * Fetches the buyers of the answer params[0]; fenlei "30" is the answer kind of purchase.
 */
class BuyerGridLoadTask extends AsyncTask<String, Integer, Object> {
	final BuyerGridAdapter adapter;

	BuyerGridLoadTask(BuyerGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected Object doInBackground(String... params) {
		try {
			return BangBangApi.getBuyerInfo(params[0], "30");
		} catch (Exception e) {
			e.printStackTrace();
			return e;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (result instanceof MyBuyerListInfoResult) {
			MyBuyerListInfoResult buyers = (MyBuyerListInfoResult) result;
			// "1" lists the buyers; with none, tv_not_has stays in view instead of the grid.
			if ("1".equals(buyers.result)) {
				// Clearing first makes each successful load replace the list rather than append to
				// it, and a null data counts as no buyers.
				adapter.buyers.clear();
				if (buyers.data != null) {
					adapter.buyers.addAll(buyers.data);
				}
				adapter.notifyDataSetChanged();
				boolean none = adapter.buyers.isEmpty();
				adapter.fragment.has_buyer.setVisibility(none ? View.VISIBLE : View.GONE);
				adapter.gridView.setVisibility(none ? View.GONE : View.VISIBLE);
			} else {
				CommonToast.createToast(adapter.fragment.getActivity(), buyers.Error).showShort();
			}
		} else if (result instanceof Exception) {
			// On any failure the rows and visibility from the previous load stay as they were.
			CommonToast.createToast(adapter.fragment.getActivity(), "服务器真的很忙，请再等会儿重试")
					.showShort();
		}
	}
}
