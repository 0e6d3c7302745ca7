/*
 * Fetches one page of followed posts. doInBackground calls BangBangApi.getMyFollows with the
 * adapter's page number and returns the list or the caught exception. onPostExecute stops both
 * list indicators, appends the follows, swaps the loading view for the list and attaches the item
 * click handler.
 */
package com.jaltanex.bangbang.adapter;

import android.view.View;

import com.jaltanex.bangbang.entity.MyFollow;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;

import java.util.List;

import net.tsz.afinal.core.AsyncTask;

public class MyAttentionLoadTask extends
		AsyncTask<String, Integer, Object> {

	final MyAttentionListAdapter adapter;

	public MyAttentionLoadTask(MyAttentionListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	/**
	 * Exceptions become the returned result so onPostExecute can branch on their type; params are
	 * ignored.
	 */
	protected Object loadMyAttentions(String... params) {
		Object result = null;
		try {
			result = BangBangApi.getMyFollows(String.valueOf(adapter.page));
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
		return loadMyAttentions(params);
	}

	@SuppressWarnings("unchecked")
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		adapter.listView.stopLoadMore();
		adapter.listView.stopRefresh();
		// On any failure the page number steps back by one, so the same page is requested again on
		// the next load.
		if (result instanceof Exception) adapter.page--;
		if (result instanceof List) {
			// Appended, not replaced, so a refresh must clear follows before requesting page 1.
			adapter.follows.addAll((List<MyFollow>) result);
			adapter.notifyDataSetChanged();
		} else if (result instanceof ApiException) {
			CommonToast.createToast(adapter.context, ((ApiException) result).getDetail()).showShort();
		}  else if(result instanceof Exception){
			CommonToast.createToast(adapter.context,"服务器真的很忙，请再等会儿重试").showShort();
		}
		
		adapter.loadingView.setVisibility(View.GONE);
		adapter.listView.setVisibility(View.VISIBLE);

		// Reattached after every load, replacing the previous listener with one bound to this
		// task.
		adapter.listView.setOnItemClickListener(new MyAttentionItemClickListener(this));
	}

}
