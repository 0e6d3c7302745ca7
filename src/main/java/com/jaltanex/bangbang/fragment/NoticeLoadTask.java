package com.jaltanex.bangbang.fragment;

import java.util.List;

import android.view.View;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

/**
 * Loads one page of system notices into NoticeFragment's adapter.
 */
class NoticeLoadTask extends AsyncTask<String, Integer, Object> {
	final NoticeFragment.MySystemNoticeListAdapter adapter;

	NoticeLoadTask(NoticeFragment.MySystemNoticeListAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * page is read when the task runs. Failures are returned as values and shown in
	 * onPostExecute.
	 */
	@Override
	protected Object doInBackground(String... params) {
		Object object = new Object();
		try {
			object = BangBangApi.getSystemNotices(String.valueOf(adapter.page));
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
		NoticeFragment.listView.stopLoadMore();
		NoticeFragment.listView.stopRefresh();

		if (result instanceof List) {
			if (((List) result).isEmpty() && adapter.page == 1) {
				CommonToast.createToast(adapter.context, "暂无系统通知").showShort();
			} else if (((List) result).isEmpty()) {
				CommonToast.createToast(adapter.context, "已显示全部信息").showShort();
			} else {
				// Results are appended to the notices the fragment shares with the adapter.
				adapter.notices.addAll((List) result);
				adapter.notifyDataSetChanged();
			}
		} else if (result instanceof ApiException) {
			CommonToast.createToast(adapter.context,
					((ApiException) result).getDetail()).showShort();
			adapter.page--;
		} else if (result instanceof Exception) {
			CommonToast.createToast(adapter.context, "服务器真的很忙，请再等会儿重试")
					.showShort();
			adapter.page--;
		}

		NoticeFragment.loadingBlock.setVisibility(View.GONE);
	}
}
