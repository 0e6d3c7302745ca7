/*
 * Asks the parent chain not to intercept before ViewPager sees each event. It repeats this on
 * every event because ViewGroup clears that request at each ACTION_DOWN. The view needs a parent
 * while touches arrive.
 */
package com.jaltanex.qd.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 嵌在可滑动容器（侧滑菜单等）里的 ViewPager：手势交给自己翻页，不让外层拦截
 */
public class InnerViewPager extends ViewPager {

	public InnerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		getParent().requestDisallowInterceptTouchEvent(true);
		return super.dispatchTouchEvent(ev);
	}
}
