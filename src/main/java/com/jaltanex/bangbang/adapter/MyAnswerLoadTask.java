/*
 * Fetches one page of the user's answers. doInBackground calls BangBangApi.getMyAnswers with the
 * adapter's page number and returns the list or the caught exception. onPostExecute stops both
 * list indicators, appends results, swaps the loading view for the list and attaches the item
 * click handler.
 */
package com.jaltanex.bangbang.adapter;

import android.view.View;

import com.jaltanex.bangbang.entity.MyAnswer;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;

import java.util.List;

import net.tsz.afinal.core.AsyncTask;

public class MyAnswerLoadTask extends
		AsyncTask<String, Integer, Object> {

	final MyAnswerListAdapter adapter;


	public MyAnswerLoadTask(MyAnswerListAdapter adapter) {
		super();
		this.adapter = adapter;
	}


	/**
	 * Returning the exception as the result lets onPostExecute choose between the detail toast and
	 * the generic busy-server toast.
	 */
	protected Object loadMyAnswers(String... params) {
		Object result = null;
		try {
			result = BangBangApi.getMyAnswers(String.valueOf(adapter.page));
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
		return loadMyAnswers(params);
	}

	@SuppressWarnings("unchecked")
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		adapter.listView.stopLoadMore();
		adapter.listView.stopRefresh();
		// A failed page is stepped back, so a later increment asks for it again; for example, page
		// 3 fails, page becomes 2, and the next increment requests 3.
		if (result instanceof Exception) adapter.page--;
		if (result instanceof List) {
			// Results are appended, not replaced, so reloading from page 1 needs answers cleared
			// first.
			adapter.answers.addAll((List<MyAnswer>) result);
			adapter.notifyDataSetChanged();
			
		} else if (result instanceof ApiException) {
			CommonToast.createToast(adapter.context, ((ApiException) result).getDetail()).showShort();
		} else if(result instanceof Exception){
			CommonToast.createToast(adapter.context,"服务器真的很忙，请再等会儿重试").showShort();
		}
		
		adapter.loadingView.setVisibility(View.GONE);
		adapter.listView.setVisibility(View.VISIBLE);
		
		// Set after every load, whatever the result, replacing the earlier listener with one bound
		// to this task.
		adapter.listView.setOnItemClickListener(new MyAnswerItemClickListener(this));
	}
}
