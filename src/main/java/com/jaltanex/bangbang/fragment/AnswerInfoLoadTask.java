/*
 * Calls the praise API for the owning fragment's answer id in the background, then reacts on the
 * UI thread. A ResultEntity whose result is "1" starts an AnswerRoleLoadTask for the same answer.
 * A result of "0" shows the returned Error text in a toast. Any exception shows a generic
 * busy-server toast.
 */
package com.jaltanex.bangbang.fragment;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class AnswerInfoLoadTask extends AsyncTask<String, Integer, Object> {
	final AnswerInformationFragment owner;

	AnswerInfoLoadTask(AnswerInformationFragment answerInformationFragment) {
		owner = answerInformationFragment;
	}

	/**
	 * The caught exception becomes the return value, so onPostExecute can tell a failure from a
	 * result by its type and nothing is thrown out of the background thread.
	 */
	protected Object loadAnswerInfo(String... params) {
		Object object = new Object();
		try {

			object = BangBangApi.addPraise(owner.answerInfoId, "30");

		} catch (ApiException e) {
			object = e;
			e.printStackTrace();
		} catch (Exception e) {
			object = e;
			e.printStackTrace();
		}
		return object;
	}

	@Override
	protected Object doInBackground(String... params) {
		return loadAnswerInfo(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (result instanceof ResultEntity) {
			if (((ResultEntity) result).getResult().equals("1")) {
				new AnswerRoleLoadTask(owner, owner.answerInfoId)
						.execute();
			} else if (((ResultEntity) result).getResult().equals("0")) {
				CommonToast.createToast(owner.getActivity(),
						((ResultEntity) result).Error).showShort();
			}

		} else if (result instanceof Exception) {
			CommonToast.createToast(owner.getActivity(), "服务器真的很忙，请再等会儿重试")
					.showShort();
		}
	}
}
