package org.taptwo.android.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Stand-in for org.taptwo.android.widget.FlowViewPager, the banner pager the code declares in XML
 * and drives as a support ViewPager (setAdapter(PagerAdapter), setCurrentItem(int, boolean)).
 */
public class FlowViewPager extends ViewPager {

	public FlowViewPager(Context context) {
		super(context);
	}

	public FlowViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
