package com.astuetz.viewpager.extensions;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jaltanex.resources.Styleable;

/**
 * Part of the ViewPagerExtensions stand-in, behind FixedTabsView and ScrollingTabsView: a row of
 * the TabsAdapter's tab views, one per page of the ViewPager. A click on a tab shows its page; a
 * page change selects its tab (View.setSelected). Draws a line along the bottom (lineColor,
 * lineHeight), a thicker one under the selected tab (lineColorSelected, lineHeightSelected) and
 * dividers between tabs (dividerColor, dividerMarginTop / dividerMarginBottom), all read from
 * Styleable.ViewPagerExtensions. With "fixed" the tabs share the width equally.
 */
class TabStrip extends LinearLayout implements ViewPager.OnPageChangeListener {
	final boolean fixed;
	final Paint linePaint = new Paint();
	final Paint selectedLinePaint = new Paint();
	final Paint dividerPaint = new Paint();
	int lineHeight;
	int lineHeightSelected;
	int dividerMarginTop;
	int dividerMarginBottom;
	TabsAdapter adapter;
	ViewPager pager;
	int selected;
	/** told when a tab becomes the selected one */
	Runnable onSelected;

	TabStrip(Context context, AttributeSet attrs, boolean fixed) {
		super(context);
		this.fixed = fixed;
		setOrientation(HORIZONTAL);
		setWillNotDraw(false);
		float density = context.getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, Styleable.ViewPagerExtensions);
		linePaint.setColor(a.getColor(Styleable.ViewPagerExtensions_lineColor, 0xFF363636));
		selectedLinePaint.setColor(a.getColor(Styleable.ViewPagerExtensions_lineColorSelected, 0xFF33B5E5));
		dividerPaint.setColor(a.getColor(Styleable.ViewPagerExtensions_dividerColor, 0xFF636363));
		lineHeight = a.getDimensionPixelSize(Styleable.ViewPagerExtensions_lineHeight, (int) (2 * density));
		lineHeightSelected = a.getDimensionPixelSize(Styleable.ViewPagerExtensions_lineHeightSelected, (int) (4 * density));
		dividerMarginTop = a.getDimensionPixelSize(Styleable.ViewPagerExtensions_dividerMarginTop, (int) (12 * density));
		dividerMarginBottom = a.getDimensionPixelSize(Styleable.ViewPagerExtensions_dividerMarginBottom, (int) (12 * density));
		a.recycle();
	}

	void setAdapter(TabsAdapter adapter) {
		this.adapter = adapter;
		buildTabs();
	}

	void setViewPager(ViewPager pager) {
		this.pager = pager;
		pager.setOnPageChangeListener(this);
		buildTabs();
	}

	void buildTabs() {
		removeAllViews();
		if (adapter == null || pager == null || pager.getAdapter() == null) {
			return;
		}
		int count = pager.getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			View tab = adapter.getView(i);
			LayoutParams params = fixed ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
					: new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			tab.setFocusable(true);
			tab.setOnClickListener(new TabClickListener(i));
			addView(tab, params);
		}
		select(pager.getCurrentItem());
	}

	void select(int position) {
		selected = position;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == position);
		}
		invalidate();
		if (onSelected != null) {
			onSelected.run();
		}
	}

	@Override
	public void onPageSelected(int position) {
		select(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		for (int i = 1; i < getChildCount(); i++) {
			int x = getChildAt(i).getLeft();
			canvas.drawRect(x, dividerMarginTop, x + 1, height - dividerMarginBottom, dividerPaint);
		}
		canvas.drawRect(0, height - lineHeight, getWidth(), height, linePaint);
		if (selected >= 0 && selected < getChildCount()) {
			View tab = getChildAt(selected);
			canvas.drawRect(tab.getLeft(), height - lineHeightSelected, tab.getRight(), height, selectedLinePaint);
		}
	}

	private class TabClickListener implements OnClickListener {
		final int position;

		TabClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			pager.setCurrentItem(position);
		}
	}
}
