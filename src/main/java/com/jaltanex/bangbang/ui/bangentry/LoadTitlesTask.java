/*
 * Saves the user's group titles to the server off the main thread, then rebinds the owner's pager
 * and tab strip and moves to the last tab.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.text.TextUtils;
import android.util.Log;

import com.jaltanex.bangbang.typetokens.BangBangApi;

import net.tsz.afinal.core.AsyncTask;

class LoadTitlesTask extends AsyncTask<Void, Integer, Object>{
	private String groupIds;
	final GroupPagerAdapter adapter;
	LoadTitlesTask(GroupPagerAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	@Override
	protected Object doInBackground(Void... arg0) {
		Object users = null;
		try {
			StringBuffer result = new StringBuffer();
			// Skips the all-groups entry at index 0, so titles of all-groups, A and B build "A,B,"
			// and the trailing comma is cut to give "A,B"; subList needs at least one title
			// present.
			for (String p : adapter.titles.subList(1, adapter.titles.size())) {
				result.append(p+",");
			}
			if(!TextUtils.isEmpty(result.toString())){

				
				 groupIds = result.toString().substring(0, result.length()-1);
				Log.i("upateRss", groupIds);

			}
			// When only the first title exists, groupIds stays null and null is what gets sent.
			users = BangBangApi.updateCategory(groupIds);
		} catch (Exception e) {
			e.printStackTrace();
			users = e;
		}
		return users;
	}
	@Override
	protected void onPostExecute(Object t) {
		super.onPostExecute(t);
		try{
			adapter.owner.viewPager.setAdapter(adapter.owner.pagerAdapter);
	        adapter.owner.tabStrip.setViewPager(adapter.owner.viewPager);
	        adapter.owner.viewPager.invalidate();
	        adapter.owner.pagerAdapter.notifyDataSetChanged();
	        // An index equal to the count is one past the end; ViewPager clamps it, so the last
	        // tab is selected.
	        adapter.owner.viewPager.setCurrentItem(adapter.owner.pagerAdapter.getCount());
		}catch(Exception e){
			e.printStackTrace();
		}
        
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
