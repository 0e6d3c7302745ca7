/*
 * Fetches badge counts for the personal center from BangBangApi.getDynamicStatsBangBang in the
 * background. On the UI thread it makes each of four indicator images visible when its count is
 * above zero. A thrown exception shows its message in a short toast.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.view.View;

import com.jaltanex.bangbang.entity.SystemNoticesStatisticResult;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class NoticeStatisticsTask extends AsyncTask<String, Integer, Object>{
	final PersoncenterActivity activity;
	
	NoticeStatisticsTask(PersoncenterActivity activity){
		this.activity = activity;
	}

	protected Object fetchStatistics(String... params) {
		Object result = null;
		try {
			result = BangBangApi.getDynamicStatsBangBang();
		} catch (Exception e) {
			e.printStackTrace();
			result = e;
		}
		return result;
	}

	@Override
	protected Object doInBackground(String... params) {
		return fetchStatistics(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (result instanceof SystemNoticesStatisticResult) {
			if (((SystemNoticesStatisticResult) result).result.equals("1")) {
				SystemNoticesStatisticResult notices = (SystemNoticesStatisticResult) result;
				// Images are only made visible here; a count of 0 leaves an image as it was, and
				// ClearBadgeTask is what hides them. bb_mychushou drives image 1, bb_myxuanshang
				// image 2, bb_myhuida image 3 and bb_myguanzhu image 4.
				if (notices.bb_mychushou > 0) {
					activity.infoTips1Image
							.setVisibility(View.VISIBLE);
				}
				if (notices.bb_myguanzhu > 0) {
					activity.infoTips4Image
							.setVisibility(View.VISIBLE);
				}
				if (notices.bb_myhuida > 0) {
					activity.infoTips3Image
							.setVisibility(View.VISIBLE);
				}
				if (notices.bb_myxuanshang > 0) {
					activity.infoTips2Image
							.setVisibility(View.VISIBLE);
				}
			}
		} else if (result instanceof Exception) {
			CommonToast.createToast(activity.activity,
					((Exception) result).getMessage()).showShort();
		}
	}

}
