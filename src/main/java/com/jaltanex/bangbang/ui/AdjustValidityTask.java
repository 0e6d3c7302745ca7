/*
 * Sends a new valid-until date for an info item through modifyValidTime in the background.
 * EditDateSetListener starts it after a date is picked. Failures are returned as exception objects
 * and toasted. On success the edit screen finishes with RESULT_OK.
 */
package com.jaltanex.bangbang.ui;

import android.app.Activity;
import android.content.Intent;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class AdjustValidityTask extends AsyncTask<String, Integer, Object> {
	final Activity_edit_info activity;
	private String infoId;
	private String date;

	/**
	 * The extra parameter holds the date text and is stored in date. EditDateSetListener passes it
	 * as a "year-month-day" string without zero padding.
	 */
	public AdjustValidityTask(Activity_edit_info activity, String extra,
			String infoId) {
		super();
		this.activity = activity;
		this.infoId = infoId;
		this.date = extra;
	}

	protected Object adjustValidity(String... arg0) {
		try {
			return BangBangApi.modifyValidTime(infoId, date);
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
		return adjustValidity(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);

		if (result instanceof ResultEntity) {
			if (((ResultEntity) result).result.equals("1")) {
				CommonToast.createToast(activity.activity, "调整有效期成功！")
						.showShort();
				// The result Intent carries no extras; RESULT_OK alone signals the change.
				Intent intent = new Intent();
				activity.setResult(Activity.RESULT_OK, intent);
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
