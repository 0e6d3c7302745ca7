/*
 * Calls BangBangApi.modifyRefresh with the activity's infoId in the background, returning any
 * exception instead of throwing it. On result code "1", onPostExecute toasts the message and
 * reloads three parts of the detail activity. On "0" it toasts the error, and an exception shows a
 * busy-or-offline toast.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class DeleteTask extends AsyncTask<Void, Integer, Object> {
	final Activity_reward_information activity;

	DeleteTask(Activity_reward_information activity) {
		this.activity = activity;
	}

	protected Object requestDelete(Void... params) {
		try {
			return BangBangApi.modifyRefresh(activity.infoId);
		} catch (Exception e) {
			e.printStackTrace();
			return e;
		}
	}

	@Override
	protected Object doInBackground(Void... params) {
		return requestDelete(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (result instanceof ResultEntity) {
			if (((ResultEntity) result).result.equals("1")) {
				CommonToast.createToast(activity.activity,
						((ResultEntity) result).getMsg()).showShort();
				// Reload order: the answers for this info and rewarder, then the reward info, then
				// the recommended list filtered by the category and location the activity holds.
				activity.answerFragment
						.loadAnswers(activity.infoId,
								activity.rewarderId);

				activity.rewardFragment.loadInfo();
				activity.recommendedFragment.updateFilter(
						activity.sortAndType,
						activity.location);
			
			} else if (((ResultEntity) result).result.equals("0")) {
				CommonToast.createToast(activity.activity,
						((ResultEntity) result).getError()).showShort();
			}
		} else if (result instanceof Exception) {
			CommonToast.createToast(activity.activity,
					"服务器繁忙，或网络不可用").showShort();
		}
	}
}
