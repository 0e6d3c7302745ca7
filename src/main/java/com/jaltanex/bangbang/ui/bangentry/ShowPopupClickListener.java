/*
 * Each click builds a new AnchoredPopupTask with the clicked view as its anchor and calls
 * requireLogin on it, so the dropdown is tied to that view.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.view.View;

class ShowPopupClickListener implements View.OnClickListener {
	final SightSeeingFragment fragment;

	ShowPopupClickListener(SightSeeingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		new AnchoredPopupTask(this, fragment.getActivity(), v).requireLogin();
	}


}
