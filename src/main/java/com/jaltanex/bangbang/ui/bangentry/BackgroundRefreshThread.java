package com.jaltanex.bangbang.ui.bangentry;

import com.jaltanex.bangbang.typetokens.BangBangApi;

class BackgroundRefreshThread extends Thread {
	final SightSeeingFragment fragment;

	BackgroundRefreshThread(SightSeeingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		super.run();

		// Failures are only logged, and the fragment gets no notice.
		try {
			BangBangApi.enableAccounts();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
