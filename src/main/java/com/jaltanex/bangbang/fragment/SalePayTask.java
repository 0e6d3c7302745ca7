/*
 * Sends the buy request for fragment.infoId off the UI thread and handles the reply on it. Result
 * code "1" fires the fragment's listener, any other code toasts the server's Error text, and a
 * thrown exception toasts a generic busy message.
 */
package com.jaltanex.bangbang.fragment;

import com.jaltanex.bangbang.entity.SaleInfoResult;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

/**
 * Buys the sale shown in NotbuySellFragment. On success the host swaps in the bought view
 * through OnCompleteListener.
 */
class SalePayTask extends AsyncTask<String, Integer, Object> {
	final NotbuySellFragment fragment;

	SalePayTask(NotbuySellFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected Object doInBackground(String... params) {
		try {
			return BangBangApi.getPayInfo(fragment.infoId);
		} catch (Exception e) {
			e.printStackTrace();
			// Returned as the result so that onPostExecute, on the UI thread, can show the
			// failure.
			return e;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (result instanceof SaleInfoResult) {
			if (((SaleInfoResult) result).result.equals("1")) {
				if (fragment.listener != null) {
					fragment.listener.onComplete();
				}
			} else {
				CommonToast.createToast(fragment.getActivity(), ((SaleInfoResult) result).Error)
						.showShort();
			}
		} else if (result instanceof Exception) {
			CommonToast.createToast(fragment.getActivity(), "服务器真的很忙，请再等会儿重试").showShort();
		}
	}
}
