package com.jaltanex.bangbang.fragment;

import java.util.List;

import android.view.View;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

/**
 * Loads one page of reminders into WarningFragment's adapter.
 */
class SystemWarningLoadTask extends AsyncTask<String, Integer, Object> {
	final WarningFragment$MySystemWarningListAdapter adapter;

	SystemWarningLoadTask(WarningFragment$MySystemWarningListAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * pageNum is read when the task runs. Failures are returned as values and shown in
	 * onPostExecute.
	 */
	@Override
	protected Object doInBackground(String... params) {
		Object object = new Object();
		try {
			object = BangBangApi.getReminderList(String.valueOf(adapter.pageNum));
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
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		WarningFragment.listView.stopLoadMore();
		WarningFragment.listView.stopRefresh();

		if (result instanceof List) {
			if (((List) result).isEmpty() && adapter.pageNum == 1) {
				CommonToast.createToast(adapter.context, "暂无系统提醒").showShort();
			} else if (((List) result).isEmpty()) {
				CommonToast.createToast(adapter.context, "已显示全部信息").showShort();
			} else {
				// Results are appended to the list the fragment shares with the adapter.
				adapter.notices.addAll((List) result);
				adapter.notifyDataSetChanged();
			}
		} else if (result instanceof ApiException) {
			CommonToast.createToast(adapter.context,
					((ApiException) result).getDetail()).showShort();
		} else if (result instanceof Exception) {
			CommonToast.createToast(adapter.context, "服务器真的很忙，请再等会儿重试")
					.showShort();
		}

		WarningFragment.loadingBlock.setVisibility(View.GONE);
	}
}
