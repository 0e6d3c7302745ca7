/*
 * Posts a reply for the activity's answerInfoId in the background and returns either the server's
 * ResultEntity or the caught exception. On result 1 the activity finishes with -1 (RESULT_OK);
 * another result shows the server's error, an ApiException shows its detail, and any other
 * exception shows a busy message.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class ReplySubmitTask extends AsyncTask<String, Integer, Object> {
	final ReplyquestionActivity activity;

	ReplySubmitTask(ReplyquestionActivity activity) {
		super();
		this.activity = activity;
	}

	protected Object submitReply(String... params) {
		Object object = null;
		try {
			// keeps the ApiException handler below reachable for the compiler
			if (false) {
				throw (ApiException) null;
			}
			// replyId holds the trimmed reply text that ReplySubmitClickListener set.
			object = BangBangApi.addRewardReply(activity.answerInfoId, activity.replyId);
		} catch (ApiException e) {
			object = e;
			e.printStackTrace();
		} catch (Exception e2) {
			object = e2;
			e2.printStackTrace();
		}
		return object;
	}

	@Override
	protected Object doInBackground(String... params) {
		return submitReply(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (result instanceof ResultEntity) {
			if (((ResultEntity) result).getResult().equals("1")) {
				activity.setResult(-1);
				activity.finish();
			} else {
				CommonToast.createToast(activity.activity,
						((ResultEntity) result).getError()).showShort();
			}
		} else if (result instanceof ApiException) {
			CommonToast.createToast(activity.activity,
					((ApiException) result).getDetail()).showShort();
		} else if (result instanceof Exception) {
			CommonToast.createToast(activity.activity, "服务器繁忙，稍候重试").showShort();
		}
	}
}
