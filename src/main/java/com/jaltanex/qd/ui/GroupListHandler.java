package com.jaltanex.qd.ui;

import android.os.Message;

import com.jaltanex.qd.core.AppHandler;
import com.jaltanex.qd.util.PreferenceStore;

/**
 * Binds the pager and the tab strip once the groups are loaded, then restores the page saved
 * under "page" in onPause.
 */
class GroupListHandler extends AppHandler {

	final BusinessNoteAllGroupsListFragment fragment;

	GroupListHandler(BusinessNoteAllGroupsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// 界面已销毁时不再绑定
		if (fragment.getActivity() == null || fragment.pager == null) {
			return;
		}
		fragment.pager.setAdapter(fragment.pagerAdapter);
		fragment.scrollingTabs.setViewPager(fragment.pager);
		Integer page = new PreferenceStore<Integer>(fragment.interceptor).get("page");
		if (page != null && page < fragment.pagerAdapter.getCount()) {
			fragment.pager.setCurrentItem(page);
		}
	}
}
