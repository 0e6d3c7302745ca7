/*
 * Sends an added reward amount for one info item to the server on a background thread, then
 * reports the outcome on the UI thread. addReward turns every failure into a returned exception
 * object instead of throwing it. onPostExecute then picks what to show by the result's type. On
 * success the owning Activity_edit_info is closed with RESULT_OK.
 */
package com.jaltanex.bangbang.ui;

import android.app.Activity;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class AddRewardTask extends AsyncTask<String, Integer, Object> {
	final Activity_edit_info activity;
	private String extra;
	private String infoId;

	public AddRewardTask(Activity_edit_info activity, String extra,
						 String infoId) {
		super();
		this.activity = activity;
		this.extra = extra;
		this.infoId = infoId;

	}

	/**
	 * The varargs are ignored; the amount and the id come from the constructor. Returning the
	 * caught exception means doInBackground never throws, so the failure reaches onPostExecute as
	 * an ordinary value.
	 */
	protected Object addReward(String... arg0) {
		try {
			return BangBangApi.modifyXsAmount(extra, infoId);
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
		return addReward(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);

		if (result instanceof ResultEntity) {
			// Result "1" toasts success and finishes; "0" shows the server's Error text and keeps
			// the screen open; any other code shows nothing.
			if (((ResultEntity) result).result.equals("1")) {
				CommonToast.createToast(activity.activity, "追加悬赏成功！")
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
