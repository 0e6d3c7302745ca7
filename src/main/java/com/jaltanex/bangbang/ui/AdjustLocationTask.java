/*
 * Sends a new area for one info item through modifyArea in the background and reports the outcome
 * on the UI thread. Failures come back as returned exception objects: an ApiException toasts its
 * detail, and any other exception toasts a fixed busy message. On success the chosen location is
 * handed back to the caller in the result Intent under "location", and the edit screen finishes.
 */
package com.jaltanex.bangbang.ui;

import android.app.Activity;
import android.content.Intent;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class AdjustLocationTask extends AsyncTask<String, Integer, Object> {
	final Activity_edit_info activity;
	private String location;
	private String infoId;

	public AdjustLocationTask(Activity_edit_info activity, String location,
			String infoId) {
		super();
		this.activity = activity;
		this.infoId = infoId;
		this.location = location;
	}

	/**
	 * The varargs are ignored; location and infoId come from the constructor.
	 */
	protected Object adjustLocation(String... arg0) {
		try {
			return BangBangApi.modifyArea(location, infoId);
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
		return adjustLocation(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (result instanceof ResultEntity) {
			if (((ResultEntity) result).result.equals("1")) {
				CommonToast.createToast(activity.activity, "调整地区成功！")
						.showShort();
				// Only this success path attaches the location. On failure no result is set and
				// the screen stays open.
				Intent intent = new Intent();
				intent.putExtra("location", location);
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
