package com.astuetz.viewpager.extensions;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for ViewPagerExtensions' FixedTabsView (com.astuetz.viewpager.extensions.FixedTabsView):
 * the TabsAdapter's tabs side by side, sharing the width, switching the ViewPager's pages and
 * following its page changes (see TabStrip).
 */
public class FixedTabsView extends FrameLayout {
	private final TabStrip strip;

	public FixedTabsView(Context context) {
		this(context, null);
	}

	public FixedTabsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		strip = new TabStrip(context, attrs, true);
		addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setAdapter(TabsAdapter adapter) {
		strip.setAdapter(adapter);
	}

	public void setViewPager(ViewPager pager) {
		strip.setViewPager(pager);
	}
}
