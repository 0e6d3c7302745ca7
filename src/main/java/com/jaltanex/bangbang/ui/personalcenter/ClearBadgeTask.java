/*
 * Clears one badge on the personal center screen. The background step sends badgeType to
 * BangBangApi.setUserDynamic. On the UI thread, a ResultEntity with result "1" hides the indicator
 * image tied to that badge type, while result "0" or a thrown exception shows its message in a
 * short toast.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.view.View;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.entity.ResultEntity;

import net.tsz.afinal.core.AsyncTask;

class ClearBadgeTask extends AsyncTask<Void, Integer, Object> {
	final PersoncenterActivity activity;

	public ClearBadgeTask(PersoncenterActivity activity, int badge) {
		this.activity = activity;
		this.badgeType = badge;
	}

	/**
	 * Chooses which image onPostExecute hides; only 0, 100, 110, 120, 130 and 140 map to an image,
	 * and any other value hides nothing.
	 */
	private int badgeType;

	protected Object clearBadge(Void... params) {
		Object result = null;
		try {
			result = BangBangApi.setUserDynamic(badgeType);
		} catch (Exception e) {
			e.printStackTrace();
			// Returned rather than rethrown so onPostExecute, on the UI thread, can show its
			// message.
			result = e;
		}
		return result;
	}

	@Override
	protected Object doInBackground(Void... params) {
		return clearBadge(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (result instanceof ResultEntity) {
			if (((ResultEntity) result).result.equals("1")) {
				if (badgeType == 0) {
					activity.infoTips5Image.setVisibility(View.GONE);
				}
				if (badgeType == 100) {
					activity.bbRedImage.setVisibility(View.GONE);
				}
				if (badgeType == 110) {
					activity.infoTips1Image.setVisibility(View.GONE);
				}
				if (badgeType == 120) {
					activity.infoTips2Image.setVisibility(View.GONE);
				}
				if (badgeType == 130) {
					activity.infoTips3Image.setVisibility(View.GONE);
				}
				if (badgeType == 140) {
					activity.infoTips4Image.setVisibility(View.GONE);
				}
			} else if (((ResultEntity) result).result.equals("0")) {
				CommonToast.createToast(activity.activity,
						((ResultEntity) result).Error).showShort();
			}
		} else if (result instanceof Exception) {
			CommonToast.createToast(activity.activity,
					((Exception) result).getMessage()).showShort();
		}
	}
}
