package com.jaltanex.qd.ui;

import com.jaltanex.qd.adapter.GroupTabAdapter;

/**
 * Runs on the fragment's executor. Waits (at most about ten seconds) until the group list is
 * loaded, then asks the handler to bind the pager and the tabs.
 */
class RefreshGroupsRunnable implements Runnable {

	final BusinessNoteAllGroupsListFragment fragment;

	RefreshGroupsRunnable(BusinessNoteAllGroupsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// 分组可能正由 loadThread 在另一个线程加载
		for (int i = 0; GroupTabAdapter.groups == null && i < 100; i++) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				return;
			}
		}
		if (GroupTabAdapter.groups != null) {
			fragment.handler.sendEmptyMessage(1);
		}
	}
}
