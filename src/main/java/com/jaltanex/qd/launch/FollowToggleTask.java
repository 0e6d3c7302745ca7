/*
 * Toggles following the header's user in the background and updates the header when the call
 * finishes. doInBackground returns either the API result or the caught exception, and
 * onPostExecute acts on the result's type.
 */
package com.jaltanex.qd.launch;

import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.qd.core.ApiClient;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class FollowToggleTask extends AsyncTask<Void, Integer, Object> {
	final UserCenterHeader parent;

	FollowToggleTask(UserCenterHeader userCenterHeader) {
		parent = userCenterHeader;
	}

	protected Object toggleFollow(Void... params) {
		try {
			Object response = null;
			// The current isFollowing value picks the call: true removes the follow, false adds
			// it.
			if (parent.isFollowing)
				response = ApiClient.delGuanZhu(LoginChecker.getUid(),
						String.valueOf(parent.userId));
			else
				response = ApiClient.addGuanZhu(LoginChecker.getUid(),
						parent.userId);
			return response;
		} catch (Exception exception) {
			exception.printStackTrace();
			return exception;
		}

	}

	@Override
	protected Object doInBackground(Void... params) {

		return toggleFollow(params);
	}

	@Override
	protected void onPostExecute(Object result) {

		super.onPostExecute(result);
		if (result instanceof Boolean) {
			Boolean toggled = (Boolean) result;
			// Only a true result flips the stored state. A false result keeps the state, yet the
			// button is still redrawn and the toast shows the unchanged state.
			if (toggled.booleanValue()) {
				parent.isFollowing = !parent.isFollowing;
			}
			parent.setFollowState(parent.isFollowing);
			CommonToast.createToast(parent.context,
					parent.isFollowing ? "已关注" : "取消关注").showShort();

		}
		if (result instanceof Exception)
			CommonToast.createToast(parent.context, "请检查网络").showShort();
	}
}
