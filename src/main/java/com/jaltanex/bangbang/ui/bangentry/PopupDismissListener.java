/*
 * When the filter popup closes, resets the dropdown button to its unchecked drawable and asks the
 * pager adapter to refresh its tab titles.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.widget.PopupWindow;

import com.jaltanex.resources.R;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final SightSeeingFragment fragment;

	PopupDismissListener(SightSeeingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss() {
		fragment.dropdownButton.setBackgroundResource(R.drawable.cb_dropdown_uncheked);
		fragment.pagerAdapter.refreshTitles();
	}
}
