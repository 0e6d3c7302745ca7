/*
 * Supplies the pages of the main tab pager. The page count follows the length of
 * ScrollingTabsAdapter.mTitles, and each page is a fragment looked up by name through the owning
 * FragmentMainList's application object.
 */
package com.jaltanex.qd.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.astuetz.viewpager.extensions.example.adapter.ScrollingTabsAdapter;

class MainTabsAdapter extends FragmentStatePagerAdapter {

	final FragmentMainList outer;

	public MainTabsAdapter(FragmentMainList fm, FragmentManager fmm) {
		super(fmm);
		outer = fm;
	}
	
	@Override
	public int getCount() {
		return ScrollingTabsAdapter.mTitles.length;
	}

	@Override
	public Fragment getItem(int position) {

		// Positions 0, 1 and 2 map to the three named fragments; any other position leaves the
		// result null.
		Fragment _result = null;
		if (position == 0) {
			_result = outer.app.getFragment("EngListForLocal");
		} else if (position == 1) {
			_result = outer.app.getFragment("EngListForCountry");
		} else if (position == 2) {
			_result = outer.app.getFragment("QQGroup");
		}

		return _result;
	}
}
