package com.astuetz.viewpager.extensions;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * Stand-in for ViewPagerExtensions' ScrollingTabsView
 * (com.astuetz.viewpager.extensions.ScrollingTabsView): a horizontally scrolling row of the
 * TabsAdapter's tabs, switching the ViewPager's pages and following its page changes (see
 * TabStrip); the selected tab is scrolled to the middle.
 */
public class ScrollingTabsView extends HorizontalScrollView {
	private final TabStrip strip;

	public ScrollingTabsView(Context context) {
		this(context, null);
	}

	public ScrollingTabsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		setFillViewport(true);
		strip = new TabStrip(context, attrs, false);
		strip.onSelected = new Runnable() {
			@Override
			public void run() {
				post(new Runnable() {
					@Override
					public void run() {
						scrollToSelected();
					}
				});
			}
		};
		addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public void setAdapter(TabsAdapter adapter) {
		strip.setAdapter(adapter);
	}

	public void setViewPager(ViewPager pager) {
		strip.setViewPager(pager);
	}

	void scrollToSelected() {
		if (strip.selected >= 0 && strip.selected < strip.getChildCount()) {
			View tab = strip.getChildAt(strip.selected);
			smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
		}
	}
}
