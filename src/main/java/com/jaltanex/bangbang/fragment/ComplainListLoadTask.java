/*
 * Fetches one page of complaints for a MySystemReportListAdapter in the background and merges it
 * on the UI thread. The page requested is the adapter's pageNo when doInBackground runs, so
 * callers set pageNo before execute(). onPostExecute first stops the list's load-more and refresh
 * indicators, then hides the loading block, reading both from static ComplainFragment fields.
 */
package com.jaltanex.bangbang.fragment;

import java.util.List;

import android.view.View;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

public class ComplainListLoadTask
		extends
		AsyncTask<String, Integer, Object> {
	final MySystemReportListAdapter adapter;

	public ComplainListLoadTask(
			MySystemReportListAdapter mySystemReportListAdapter) {
		this.adapter = mySystemReportListAdapter;
	}

	protected Object loadComplaints(String... params) {
		Object object = new Object();
		try {
			object = BangBangApi.getComplaintList(String.valueOf(adapter.pageNo));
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
		return loadComplaints(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		ComplainFragment.listView.stopLoadMore();
		ComplainFragment.listView.stopRefresh();

		// A failed load steps pageNo back by one, so the next load-more asks for the same page
		// again. For example, a failure while fetching page 3 leaves pageNo at 2.
		if (result instanceof Exception) adapter.pageNo--;
		if (result instanceof List) {

			// An empty first page means there are no complaints, while an empty later page means
			// every complaint is already shown. Only a non-empty page is appended to notices.
			if (((List) result).isEmpty()
					&& adapter.pageNo == 1) {
				CommonToast.createToast(adapter.context,
						"暂未举报投诉信息").showShort();
			} else if (((List) result).isEmpty()) {
				CommonToast.createToast(adapter.context, "已显示全部信息").showShort();
			} else {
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

		ComplainFragment.loadingBlock.setVisibility(View.GONE);
	}
}
