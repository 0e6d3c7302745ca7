/*
 * Builds one EachGroupListFragment page for each entry of the shared GroupTabAdapter.groups list,
 * passing that group's id.
 */
package com.jaltanex.qd.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jaltanex.qd.adapter.GroupTabAdapter;
import com.jaltanex.qd.ui.businessnote.EachGroupListFragment;

public class GroupPagerAdapter extends FragmentStatePagerAdapter {
	final BusinessNoteAllGroupsListFragment fragment;

	public GroupPagerAdapter(
			BusinessNoteAllGroupsListFragment businessNoteAllGroupsListFragment,
			FragmentManager fragmentManager) {
		super(fragmentManager);
		this.fragment = businessNoteAllGroupsListFragment;
	}

	@Override
	public Fragment getItem(int position) {
		// Pages are created by position against the shared list, so the pager needs
		// notifyDataSetChanged when groups changes for its count and pages to match again.
		return EachGroupListFragment.newInstance(GroupTabAdapter.groups.get(position)
				.getId());
	}

	@Override
	public int getCount() {
		return GroupTabAdapter.groups.size();
	}

}
