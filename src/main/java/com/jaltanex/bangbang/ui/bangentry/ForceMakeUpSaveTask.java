/*
 * Submits the profile fields held on ForceMakeUpActivity and, on success, marks the app as logged
 * in and sends the user on according to where the form was opened from. Errors come back as the
 * task result, and onPostExecute turns each kind into a toast.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.app.Activity;
import android.content.Intent;

import com.jaltanex.bangbang.typetokens.UserApi;
import com.jaltanex.bangbang.ui.PostrewardActivity;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class ForceMakeUpSaveTask extends AsyncTask<Void, Integer, Object> {
	final ForceMakeUpActivity activity;

	ForceMakeUpSaveTask(ForceMakeUpActivity activity) {
		this.activity = activity;
	}

	protected Object submitForm(Void... params) {
		try {
			// status is turned into a String by concatenation; the other three fields were set by
			// ForceMakeUpSubmitListener just before this task started.
			return UserApi.setUserInfo(activity.bangName, activity.bangPosition, activity.status + "",
					activity.bangSex);
		} catch (Exception ex) {
			ex.printStackTrace();
			return ex;
		}
	}

	@Override
	protected Object doInBackground(Void... params) {
		return submitForm(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (result instanceof ResultEntity) {
			// A result code of "1" means success, and "0" a rejection whose Error text is shown;
			// any other code shows nothing.
			if (((ResultEntity) result).result.equals("1")) {
				CommonToast.createToast(activity.activity, ((ResultEntity) result).Msg).showShort();
				CrApplication.loginState = 1;
				// originSource and targetPage are checked independently of each other, so both can
				// apply to one successful save.
				if (activity.originSource != null) {
					if (activity.originSource.equals("SearchSelectorActivity")) {
						activity.setResult(Activity.RESULT_OK);
						activity.finish();
					} else if (activity.originSource.equals("DetailActivity")) {
						// Reusing the incoming Intent keeps its extras for PostrewardActivity;
						// only the target class changes.
						Intent intent = activity.getIntent();
						intent.setClass(activity.activity, PostrewardActivity.class);
						activity.startActivity(intent);

						activity.setResult(Activity.RESULT_OK);
						activity.finish();
					} else if (activity.originSource.equals("BaseSlideActivity")) {
						activity.setResult(Activity.RESULT_OK);
						activity.finish();
					}
				}
				if (activity.targetPage != null) {
					Intent intent = activity.getIntent();
					intent.setClassName(activity.activity, activity.targetPage);
					activity.startActivity(intent);
				}

			} else if (((ResultEntity) result).result.equals("0")) {
				CommonToast.createToast(activity.activity, ((ResultEntity) result).Error).showShort();
			}
		} else if (result instanceof ApiException) {
			CommonToast.createToast(activity.activity, ((ApiException) result).getDetail()).showShort();
		} else if (result instanceof Exception) {
			CommonToast.createToast(activity.activity, "服务器真的很忙，请再等会儿重试").showShort();
		}
	}

}
