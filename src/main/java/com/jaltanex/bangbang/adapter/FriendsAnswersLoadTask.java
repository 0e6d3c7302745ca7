/*
 * Loads the answers to one post in the background and adds them to the adapter's container.
 * doInBackground waits 250 ms, then calls BangBangApi.getHelpAnswers with the infoId given at
 * construction and returns either the list or the caught exception. On the UI thread,
 * onPostExecute calls adapter.onRefresh, inflates one row per answer through getView, and
 * registers an AnswerListLayoutListener to record the settled height. An empty list leads to
 * getSearchKey and a non-empty one to onLoadFinished; failures show a toast.
 */
package com.jaltanex.bangbang.adapter;

import android.view.View;

import com.jaltanex.bangbang.entity.AppendQuestionsReply;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.util.Logger;

import java.util.List;

import net.tsz.afinal.core.AsyncTask;

class FriendsAnswersLoadTask
		extends	AsyncTask<String, Integer, Object> {

	final FriendsAnswersAdapter adapter;
	private String infoId;

	public FriendsAnswersLoadTask(FriendsAnswersAdapter friendsAnswersAdapter,
			String infoid) {
		super();
		this.adapter = friendsAnswersAdapter;
		this.infoId = infoid;
	}

	/**
	 * Exceptions are returned instead of thrown so onPostExecute can tell the outcomes apart with
	 * instanceof; params are ignored.
	 */
	protected Object loadAnswers(String... params) {
		Object result = null;
		try {
			// An interrupted sleep also lands in the generic Exception branch and ends up as the
			// network-problem toast.
			Thread.sleep(250);
			result = BangBangApi.getHelpAnswers(infoId);
		} catch (ApiException e) {
			result = e;
			e.printStackTrace();
		} catch (Exception e) {
			result = e;
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected Object doInBackground(String... params) {
		return loadAnswers(params);
	}

	@SuppressWarnings("unchecked")
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		try {
			adapter.onRefresh();
			if (result instanceof List) {
				adapter.answers = (List<AppendQuestionsReply>) result;
				for (int i = 0; i < adapter.answers.size(); i++) {
					Logger.info("answerlistHeight", " --- addView:  " + i);
					// A null convertView makes every answer get a freshly inflated row; rows are
					// added to the container directly instead of going through a list view.
					View v = adapter.getView(i, null, adapter.container);
					adapter.container.addView(v);
				}
				// 设置后，重新定个大小控制
				adapter.container.invalidate();
				adapter.container.requestLayout();
				// This height is read before the requested layout pass runs, so it can still be
				// the old value; the listener registered below gets the real one.
				Logger.info("answerlistHeight", "直接尝试测量高度："
						+ adapter.container.getHeight());

				adapter.container.getViewTreeObserver()
						.addOnGlobalLayoutListener(
								new AnswerListLayoutListener(this));
				adapter.notifyDataSetChanged();

				if (adapter.answers.isEmpty()) {
					adapter.getSearchKey();
				} else {
					adapter.onLoadFinished();
				}
			} else if (result instanceof ApiException) {
				CommonToast.createToast(adapter.activity,
						((ApiException) result).getDetail()).showShort();
			} else if (result instanceof Exception) {
				CommonToast.createToast(adapter.activity,
						"网络问题").showShort();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
