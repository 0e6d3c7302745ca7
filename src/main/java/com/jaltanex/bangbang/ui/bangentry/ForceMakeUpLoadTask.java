/*
 * Loads the current account's user info in the background and pre-fills the ForceMakeUpActivity
 * form with name, birthday, position and sex. Failures are returned rather than thrown, so
 * onPostExecute can show the exception message as a toast.
 */
package com.jaltanex.bangbang.ui.bangentry;

import com.jaltanex.bangbang.entity.UserInfoInBang;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class ForceMakeUpLoadTask extends AsyncTask<String, Integer, Object> {
	final ForceMakeUpActivity activity;

	ForceMakeUpLoadTask(ForceMakeUpActivity activity) {
		this.activity = activity;
	}

	protected Object loadUserInfo(String... params) {
		try {
			return BangBangApi.getUserInfo(ConstantsPool.accountName);
		} catch (Exception ex) {
			ex.printStackTrace();
			// Returning the exception as the result hands it to onPostExecute, which tells success
			// from failure by instanceof.
			return ex;
		}
	}

	@Override
	protected Object doInBackground(String... params) {
		return loadUserInfo(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (result instanceof UserInfoInBang) {
			final UserInfoInBang userInfo = (UserInfoInBang) result;
			activity.nameInput.setText(userInfo.USER_ZHENMING);
			activity.birthdayView.setText(userInfo.USER_BIRTHDAY);
			activity.positionInput.setText(userInfo.zhiwei);
			// Only the two exact sex strings, female or male, check a radio button; any other
			// value, including null, leaves both buttons as they were.
			if ("女".equals(userInfo.USER_SEX)) {
				activity.femaleButton.setChecked(true);
			} else if ("男".equals(userInfo.USER_SEX)) {
				activity.maleButton.setChecked(true);
			}

		} else if (result instanceof Exception) {
			CommonToast.createToast(activity.activity, ((Exception) result).getMessage()).showShort();
		}

	}

}
