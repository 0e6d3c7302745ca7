/*
 * Checks in the background whether presenter.userId is followed, through ApiClient.isGuanZhu. On
 * completion the answer goes into presenter.isFollowing, and setFollowState is called only when it
 * is true.
 */
package com.jaltanex.qd.launch;

import com.jaltanex.qd.core.ApiClient;
import com.jaltanex.qd.entity.ResultEntity;

import net.tsz.afinal.core.AsyncTask;

class LoadResultTask extends AsyncTask<Void, Integer, Object> {
	final UserCenterHeader presenter;

	LoadResultTask(UserCenterHeader presenter) {
		this.presenter = presenter;
	}

	protected Object loadResult(Void... params) {
		Object result = null;

		try {
			result = ApiClient.isGuanZhu(presenter.userId);

		} catch (Exception e) {
			// A failure is returned as the exception object itself, so the instanceof test in
			// onPostExecute skips it and isFollowing keeps its previous value.
			result = e;
			e.printStackTrace();
		}

		return result;
	}

	@Override
	protected Object doInBackground(Void... params) {

		return this.loadResult((java.lang.Void[]) params);

	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (result instanceof ResultEntity) {

			presenter.isFollowing = ((ResultEntity) result).result.equals("1");
			if (presenter.isFollowing) {
				presenter.setFollowState(presenter.isFollowing);
			}

		}
	}
}
