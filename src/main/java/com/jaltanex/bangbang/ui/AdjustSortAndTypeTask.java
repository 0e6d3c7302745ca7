/*
 * Sends a new category for an info item through modifyCategory in the background and reports the
 * result on the UI thread. Failures are returned as exception objects and shown as toasts: the
 * detail for an ApiException, a fixed busy message otherwise. On success the chosen sortAndType
 * string is returned to the caller in the result Intent, and the edit screen finishes.
 */
package com.jaltanex.bangbang.ui;

import android.app.Activity;
import android.content.Intent;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class AdjustSortAndTypeTask extends AsyncTask<String, Integer, Object> {
	final Activity_edit_info activity;
	private String extra;
	private String sortAndType;

	/**
	 * The constructor takes sortAndType before extra, and modifyCategory receives them in that
	 * same order.
	 */
	public AdjustSortAndTypeTask(Activity_edit_info activity, String sortAndType,
			String extra) {
		super();
		this.activity = activity;
		this.extra = extra;
		this.sortAndType = sortAndType;
	}

	protected Object adjustSortAndType(String... arg0) {
		try {
			return BangBangApi.modifyCategory(sortAndType, extra);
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
		return adjustSortAndType(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (result instanceof ResultEntity) {
			if (((ResultEntity) result).result.equals("1")) {
				CommonToast.createToast(activity.activity, "调整类别成功！")
						.showShort();
				Intent intent = new Intent();
				// Only the success path returns the category; a "0" result shows the server's
				// Error and keeps the screen open.
				intent.putExtra("sortAndType", sortAndType);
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
