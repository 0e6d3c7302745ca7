package com.astuetz.viewpager.extensions;

import android.view.View;

/**
 * Stand-in for ViewPagerExtensions' tab source (com.astuetz.viewpager.extensions.TabsAdapter): the
 * tab view of each page, for ScrollingTabsView and FixedTabsView.
 */
public interface TabsAdapter {

	View getView(int position);
}
