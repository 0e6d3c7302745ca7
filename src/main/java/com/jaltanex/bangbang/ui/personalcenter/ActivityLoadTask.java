package com.jaltanex.bangbang.ui.personalcenter;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.widget.BadgeView;

import net.tsz.afinal.core.AsyncTask;

/**
 * Marks one message tab as seen: type 10 notices, 20 reminders, 30 complaints. After a "1" reply
 * the tab's badge is hidden.
 */
class ActivityLoadTask extends AsyncTask<Void, Integer, Object> {
	final PersonCenterInfoListActivity activity;
	private int type;

	ActivityLoadTask(PersonCenterInfoListActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	protected Object doInBackground(Void... params) {
		try {
			return BangBangApi.setUserDynamic(type);
		} catch (Exception e) {
			e.printStackTrace();
			return e;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (result instanceof ResultEntity) {
			if (((ResultEntity) result).result.equals("1")) {
				// LoadNoticeStatisticsTask keeps the inform tab's badge in warningBadge and the
				// warning tab's badge in noticeBadge.
				BadgeView badge = type == 10 ? activity.warningBadge
						: type == 20 ? activity.noticeBadge
						: type == 30 ? activity.complainBadge : null;
				if (badge != null) {
					badge.hide();
				}
			} else if (((ResultEntity) result).result.equals("0")) {
				CommonToast.createToast(activity.activity, ((ResultEntity) result).Error).showShort();
			}
		} else if (result instanceof Exception) {
			CommonToast.createToast(activity.activity, ((Exception) result).getMessage()).showShort();
		}
	}
}
