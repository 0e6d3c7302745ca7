/*
 * Fetches main badge counts from BangBangApi.getDynamicStatsMain. On result "1" it shows
 * infoTips5Image when xt_xiaoxi is above zero and bbRedImage when bb_xiaoxi is above zero. These
 * are the images ClearBadgeTask hides for badge types 0 and 100. Exceptions show their message in
 * a toast.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.view.View;

import com.jaltanex.bangbang.entity.SystemNoticesStatisticResult;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class UnreadCountTask extends AsyncTask<String, Integer, Object> {
	final PersoncenterActivity activity;

	UnreadCountTask(PersoncenterActivity activity) {
		this.activity = activity;
	}

	protected Object fetchUnreadCount(String... params) {
		Object result = null;
		try {
			result = BangBangApi.getDynamicStatsMain();
		} catch (Exception e) {
			e.printStackTrace();
			result = e;
		}
		return result;
	}

	@Override
	protected Object doInBackground(String... params) {
		return fetchUnreadCount(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);

		if (result instanceof SystemNoticesStatisticResult) {
			if (((SystemNoticesStatisticResult) result).result.equals("1")) {
				// A count of zero or less leaves the image as it was; nothing here hides it.
				if (((SystemNoticesStatisticResult) result).xt_xiaoxi > 0) {
					activity.infoTips5Image.setVisibility(View.VISIBLE);
				}
				if (((SystemNoticesStatisticResult) result).bb_xiaoxi > 0) {
					activity.bbRedImage.setVisibility(View.VISIBLE);
				}
			}
		} else if (result instanceof Exception) {
			CommonToast.createToast(activity.activity,
					((Exception) result).getMessage()).showShort();
		}
	}

}
