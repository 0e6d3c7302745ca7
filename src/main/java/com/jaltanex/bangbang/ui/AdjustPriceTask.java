/*
 * Sends a new price for one info item through modifyAmount in the background and reports the
 * outcome on the UI thread. Errors are returned as exception objects, not thrown, so onPostExecute
 * can sort them by type. On success the edit screen is closed with RESULT_OK and no data.
 */
package com.jaltanex.bangbang.ui;

import android.app.Activity;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class AdjustPriceTask extends AsyncTask<String, Integer, Object> {
	final Activity_edit_info activity;
	private String extra;
	private String infoId;

	public AdjustPriceTask(Activity_edit_info activity, String extra,
			String infoId) {
		super();
		this.activity = activity;
		this.extra = extra;
		this.infoId = infoId;
	}

	protected Object adjustPrice(String... arg0) {
		try {
			// infoId is passed first and extra second, the reverse of the constructor's parameter
			// order.
			return BangBangApi.modifyAmount(infoId, extra);
		} catch (ApiException e) {
			e.printStackTrace();
			return e;
		} catch (Exception e) {
			e.printStackTrace();
			return e;
		}
	}

	@Override
	protected Object doInBackground(String... params) {
		return adjustPrice(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);

		// "1" toasts success and finishes; "0" shows the server's Error text; other codes show
		// nothing.
		if (result instanceof ResultEntity) {
			if (((ResultEntity) result).result.equals("1")) {
				CommonToast.createToast(activity.activity, "调整售价成功！")
						.showShort();
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			} else if (((ResultEntity) result).result.equals("0")) {
				CommonToast.createToast(activity.activity,
						((ResultEntity) result).Error).showShort();
			}
		} else if (result instanceof ApiException) {
			CommonToast.createToast(activity.activity,
					((ApiException) result).getDetail()).showShort();
		} else if (result instanceof Exception) {
			CommonToast.createToast(activity.activity, "服务器繁忙，稍候重试")
					.showShort();
		}
	}
}
