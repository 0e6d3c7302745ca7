/*
 * Sends the filled-in reward post to the server in the background and acts on the result code.
 * Construction builds the draft, onPreExecute disables the confirm button, and onPostExecute
 * dismisses the progress dialog first. Code 1 opens the new reward's information screen and
 * finishes; codes 3 and 4 show the server's Error text and re-enable the button; other codes save
 * a draft with that text and finish; an exception saves a draft with a busy message and keeps the
 * screen open.
 */
package com.jaltanex.bangbang.ui;

import android.content.Intent;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.bangbang.avatar.AppInitializer;
import com.jaltanex.bangbang.entity.InfoResult;
import com.jaltanex.bangbang.uihelper.AmountDialogHelper;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.Logger;
import com.tencent.mm.sdk.platformtools.Log;

import net.tsz.afinal.core.AsyncTask;

class PostRewardTask extends AsyncTask<String, Integer, Object> {
	/**
	 * Set only on success, from the info id the server returns.
	 */
	public String infoId;
	final PostrewardActivity activity;

	public PostRewardTask(PostrewardActivity activity) {
		super();
		this.activity = activity;
		// Runs on the thread that creates the task, before any of the task's callbacks.
		activity.buildDraft();
	}

	protected Object submitReward(String... params) {
		// The caught exception itself becomes the result, so onPostExecute can branch on type
		// instead of losing the failure.
		Object object = null;
		try {
			object = BangBangApi.addRewardInfo(String.valueOf(activity.projectId),
					activity.projectTitle, activity.title, activity.anonymousState,
					activity.location, activity.sortText, activity.content,
					activity.locationId, activity.priceText, activity.freeFlag,
					activity.files);
		} catch (Exception e) {
			object = e;
			e.printStackTrace();
		}
		return object;
	}

	@Override
	protected Object doInBackground(String... params) {
		return submitReward(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		activity.dismissProgressDialog();
		if (result instanceof InfoResult) {
			String resultCode = ((InfoResult) result).result;
			if (resultCode.equals("1")) {
				infoId = ((InfoResult) result).getInfoid();
				Intent intent = new Intent(activity, Activity_reward_information.class);
				intent.putExtra("infoid", infoId);
				intent.putExtra("sortAndType", activity.priceText);
				intent.putExtra("location", activity.location);
				intent.putExtra("role", 61681);
				intent.putExtra("anonymous", activity.footerFragment.isAnonymous() ? 1 : 0);
				intent.putExtra("rewarderId", String.valueOf(ConstantsPool.accountName));
				AppInitializer.fetchUserInfo(activity.activity);
				Log.e("infoid sortAndType location", infoId + activity.priceText + activity.location +
						activity.title);
				// A draft that was loaded into this form is deleted only after a successful post,
				// so the draft survives any failure.
				if (activity.draftLoaded) {
					activity.deleteDraft();
				}
				activity.startActivity(intent);
				activity.superFinish();
			} else if (resultCode.equals("3")) {
				activity.ToastLong(((InfoResult) result).Error);
				activity.confirmButton.setEnabled(true);
			} else if (resultCode.equals("4")) {
				AmountDialogHelper.showAmountDialog(activity.activity, ((InfoResult) result).Error);
				activity.confirmButton.setEnabled(true);
			} else {
				Logger.info("postreward", "走Error,  Info :" + ((InfoResult) result).Error);
				activity.collectFormData();
				activity.saveDraft(((InfoResult) result).Error);
				activity.superFinish();
			}
		} else if (result instanceof Exception) {
			activity.collectFormData();
			activity.saveDraft("服务器繁忙，稍候重试");
			activity.confirmButton.setEnabled(true);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.confirmButton.setEnabled(false);
	}
}
