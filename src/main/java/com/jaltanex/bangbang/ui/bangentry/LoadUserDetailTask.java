/*
 * Loads the account's member info in the background and stores its Uamount on the activity as
 * colorIndex. PostrewardNavListener and SellInfoNavListener compare that value with 21 to choose
 * between the amount dialog and the target screen; a failure shows the exception message as a
 * toast and leaves colorIndex unchanged.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.util.Log;

import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.UserDetail;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class LoadUserDetailTask extends AsyncTask<String, Integer, Object> {
	final MultiColorActivity activity;

	LoadUserDetailTask(MultiColorActivity activity) {
		this.activity = activity;
	}

	protected Object loadUserDetail(String... params) {
		try {
			return UserApi.getMemberInfo(ConstantsPool.accountName);
		} catch (Exception ex) {
			ex.printStackTrace();
			return ex;
		}
	}

	@Override
	protected Object doInBackground(String... params) {
		return loadUserDetail(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (result instanceof UserDetail) {
			UserDetail userDetail = (UserDetail) result;
			activity.colorIndex = userDetail.Uamount;
			Log.e("异步", String.valueOf(activity.colorIndex));
		} else if (result instanceof Exception) {
			CommonToast.createToast(activity.activity, ((Exception) result).getMessage()).showShort();
		}

	}

}
