/*
 * ListView that can size itself to show every row at once: setListViewHeightBasedOnChildren builds
 * and measures each adapter row, sums their heights and writes the total into the layout params.
 * Measuring and layout otherwise pass straight to ListView, so the new height takes effect through
 * those params.
 */
package com.jaltanex.bangbang.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.jaltanex.qd.util.Logger;

public class ListViewInScrollView extends ListView {

	public ListViewInScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	//重新定义ListView的高度
	public void setListViewHeightBasedOnChildren() {
		// Sets this list's height from the sum of all row heights, which are in pixels like the
		// layout height. With no adapter it returns and the height is unchanged.
		ListAdapter listAdapter = getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			// A fresh row is built for each position, not a recycled one; measure(0, 0) passes
			// UNSPECIFIED for both sides, so each row reports its natural height.
			View listItem = listAdapter.getView(i, null, this);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
			Logger.warn("height","ListView条目"+i+"高度："+listItem.getMeasuredHeight());

		}
		Logger.warn("height","ListView总高度："+totalHeight);
		ViewGroup.LayoutParams params = getLayoutParams();
		params.width = this.getMeasuredWidth();
		// The context must be an Activity, or this cast throws ClassCastException.
		Activity aty = (Activity) getContext();
		// 得到屏幕显示信息
		DisplayMetrics metric = new DisplayMetrics();
		aty.getWindowManager().getDefaultDisplay().getMetrics(metric);
		int w = metric.densityDpi;
		float density = metric.density;

		params.height = totalHeight;
		setLayoutParams(params);
		Logger.warn("height","屏幕密度比系数："+density+" -----最终决定的ListView高度："+params.height);

		// invalidateViews also rebuilds the visible rows after the resize.
		invalidate();
		invalidateViews();
	}
}
