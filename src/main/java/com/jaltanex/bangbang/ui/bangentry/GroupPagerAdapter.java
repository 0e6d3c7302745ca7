/*
 * Supplies one tab per group title, each backed by a list fragment built for that title. The list
 * starts with the all-groups entry and FetchGroupsTask appends the followed categories;
 * SightSeeingFragment and the tasks change titles directly and then rebind the pager.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

class GroupPagerAdapter extends FragmentStatePagerAdapter {
	public List<String> titles = new ArrayList<String>();
	final SightSeeingFragment owner;
	public GroupPagerAdapter(SightSeeingFragment slight, FragmentManager fm) {
		super(fm);
		owner = slight;
		initTitles();
	}

	/**
	 * Sends the current titles, minus the first, to the server as the followed set.
	 */
	public void refreshTitles(){
		new LoadTitlesTask(this).execute();
	}

	public void initTitles(){
    	titles.add("全部");
    	new FetchGroupsTask(this).execute();
    }

	@Override
	public int getCount() {
		return titles.size();
	}

	@Override
	public Fragment getItem(int position) {
		return SightSeeingFragment$TypedInfomationsGiftFragment.newInstance(titles.get(position));
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}
	
}
