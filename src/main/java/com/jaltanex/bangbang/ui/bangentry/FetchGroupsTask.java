/*
 * Fetches the followed categories off the main thread and, on success, appends them to the pager
 * adapter's titles and rebinds the owner's pager and tab strip so the new tabs appear.
 * doInBackground returns either the fetched list or the caught exception, and onPostExecute
 * branches on the type of that result.
 */
package com.jaltanex.bangbang.ui.bangentry;

import java.util.List;

import android.widget.Toast;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.net.ApiException;

import net.tsz.afinal.core.AsyncTask;

class FetchGroupsTask extends AsyncTask<String, Integer, Object>{
	final GroupPagerAdapter adapter;
	 FetchGroupsTask(GroupPagerAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	@Override
	protected Object doInBackground(String... params) {
		Object users = null;
		try {
			 users = BangBangApi.getFollowedCategories();
		} catch (ApiException apiException) {
			users = apiException;
			apiException.printStackTrace();
		}catch (Exception e) {
			users = e;
			e.printStackTrace();
		}
		return users;
	}
	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		try{
			if (result instanceof List<?>) {
				adapter.titles.addAll((List<String>) result);
				// Setting the adapter again makes the tab strip rebuild its tabs from the longer
				// titles list.
				adapter.owner.viewPager.setAdapter(adapter.owner.pagerAdapter);
				adapter.owner.tabStrip.setViewPager(adapter.owner.viewPager);
				adapter.owner.viewPager.invalidate();
				adapter.notifyDataSetChanged();
			} else if (result instanceof ApiException) {

			} else if (result instanceof Exception) {
				// ApiException is tested first, so only other exceptions reach this toast.
				Toast.makeText(adapter.owner.viewPager.getContext(), "加载分类失败", Toast.LENGTH_SHORT).show();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
