/*
 * Publishes a sale listing from the fields SellInfoActivity collected, then routes the server's
 * answer. onPreExecute disables the confirm button, and sendSaleInfo passes the form fields to
 * addSaleInfo on a background thread. onPostExecute closes the progress dialog, then acts on the
 * result code or exception. It is the last step of the image upload chain that
 * SellPublishClickListener starts.
 */
package com.jaltanex.bangbang.ui;

import android.content.Intent;

import com.jaltanex.bangbang.avatar.AppInitializer;
import com.jaltanex.bangbang.entity.InfoResult;
import com.jaltanex.bangbang.entity.SaleOrRewardInfoItem;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.service.ConstantsPool;

import net.tsz.afinal.core.AsyncTask;

class PublishSaleTask extends AsyncTask<String, Integer, Object> {
	final SellInfoActivity activity;

	PublishSaleTask(SellInfoActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * The varargs are ignored. Failures are returned rather than thrown, so onPostExecute receives
	 * them as values.
	 */
	protected Object sendSaleInfo(String... arg0) {
		try {
			return BangBangApi.addSaleInfo(
					activity.projectTitle,
					String.valueOf(activity.projectId),
					activity.title,
					"0",
					activity.location,
					activity.price,
					activity.freeContent,
					activity.payContent,
					activity.validity,
					activity.sortAndType,
					activity.isAnonymous,
					activity.freeFiles, activity.payFiles);

		} catch (ApiException e) {
			e.printStackTrace();

			return e;
		} catch (Exception e) {
			e.printStackTrace();
			return e;
		}
	}

	@Override
	protected Object doInBackground(String... params) {

		return sendSaleInfo(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// Dismissed before any branch, since SellPublishClickListener showed it before uploading;
		// a result that is neither InfoResult nor Exception only does this.
		activity.dismissProgressDialog();
		if (result instanceof InfoResult) {

			String state = ((InfoResult) result).result;
			if (state.equals("1")) {

				// The new info id is kept for the detail screen launched below.
				activity.notes = ((InfoResult) result).getInfoid();// infoid
																	// 返回
				AppInitializer.fetchUserInfo(activity.activity);

				// A draft that seeded this form is removed once the listing is published.
				if (activity.draftLoaded) {
					activity.deleteDraft();
				}

				SaleOrRewardInfoItem sale = new SaleOrRewardInfoItem();
				// isniming mirrors the anonymous check box as 1 or 0 for the next screen.
				sale.isniming = activity.anonymousCheckBox.isChecked() ? 1 : 0;
				activity.startActivity(new Intent(activity.activity,
						MySaledActivity.class).putExtra("infoid",
						activity.notes).putExtra("sellerid",
						ConstantsPool.accountName).putExtra("sale", sale));
				activity.finishActivity();
			} else if (state.equals("3")) {
				activity.ToastShort(((InfoResult) result).Error);
				activity.confirmButton.setEnabled(true);
			} else {
				activity.saveDraft(((InfoResult) result).Error);
				activity.finishActivity();
			}
		} else if (result instanceof Exception) {
			// On an exception the form is kept as a draft and the confirm button is enabled
			// again.
			activity.saveDraft("服务器繁忙，稍候重试");
			activity.confirmButton.setEnabled(true);
		}

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Blocks repeat taps while the request runs; only the "3" and exception paths enable it
		// again.
		activity.confirmButton.setEnabled(false);
	}
}
