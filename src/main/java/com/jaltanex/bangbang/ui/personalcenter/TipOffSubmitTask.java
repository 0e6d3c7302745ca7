/*
 * Submits a report from TipOffActivity. When from is "100" it calls BangBangApi.reportAnswerIssue
 * with infoId and reason; otherwise it calls reportInfo and also passes from along. On result "1"
 * the server message is toasted and the activity finishes; on "0" the error is toasted; a thrown
 * exception gives a fixed network message.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.entity.ResultEntity;

import net.tsz.afinal.core.AsyncTask;

class TipOffSubmitTask extends AsyncTask<Void, Integer, Object> {

	final TipOffActivity activity;

	TipOffSubmitTask(TipOffActivity activity) {
		this.activity = activity;
	}

	protected Object submitTipOff(Void... params) {
		Object rtn = null;
		try {
			// A null from throws inside this try, so it ends in the generic failure toast.
			if (activity.from.equals("100")) {
				rtn = BangBangApi.reportAnswerIssue(activity.infoId,
						activity.reason);
			} else {
				rtn = BangBangApi.reportInfo(activity.infoId, activity.from,
						activity.reason);
			}
		} catch (Exception e) {
			e.printStackTrace();
			rtn = e;
		}

		return rtn;
	}

	@Override
	protected Object doInBackground(Void... params) {
		return submitTipOff(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);

		if (result instanceof ResultEntity) {
			if (((ResultEntity) result).result.equals("1")) {
				CommonToast.createToast(activity.context,
						((ResultEntity) result).getMsg()).showShort();
				activity.finish();
			} else if (((ResultEntity) result).result.equals("0")) {
				CommonToast.createToast(activity.context,
						((ResultEntity) result).getError()).showShort();
			}
		} else if (result instanceof Exception) {
			CommonToast.createToast(activity.context, "服务器繁忙，或网络不可用")
					.showShort();
		}
	}
}
