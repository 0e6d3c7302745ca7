/*
 * Stub of the tab strip that builds one text tab per pager page, draws an indicator that slides
 * between tabs as the pager scrolls, and keeps the current tab in view.
 */
package com.astuetz.viewpager.extensions;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltanex.resources.Styleable;

import java.util.Locale;

/**
 * Stand-in for PagerSlidingTabStrip (com.astuetz.viewpager.extensions.PagerSlidingTabStrip): a
 * horizontally scrolling row of text tabs, one per page of the ViewPager titled by its adapter's
 * getPageTitle. A click on a tab shows its page; an indicator under the tabs follows the pager as
 * it scrolls, and the current tab is kept in view. setViewPager again rebuilds the tabs. Reads
 * Styleable.PagerSlidingTabStrip: pstsIndicatorColor, pstsUnderlineColor, pstsDividerColor,
 * pstsIndicatorHeight, pstsUnderlineHeight, pstsDividerPadding, pstsTabPaddingLeftRight,
 * pstsScrollOffset, pstsTabBackground, pstsShouldExpand, pstsTextAllCaps.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
	private final LinearLayout tabsContainer;
	private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int indicatorColor;
	private int underlineColor;
	private int indicatorHeight;
	private int underlineHeight;
	private int dividerPadding;
	private int tabPadding;
	private int scrollOffset;
	private int tabBackgroundResId;
	private boolean shouldExpand;
	private boolean textAllCaps;
	private ViewPager pager;
	private int currentPosition;
	private float currentPositionOffset;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFillViewport(true);
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		float density = context.getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, Styleable.PagerSlidingTabStrip);
		indicatorColor = a.getColor(Styleable.PagerSlidingTabStrip_pstsIndicatorColor, 0xFF666666);
		underlineColor = a.getColor(Styleable.PagerSlidingTabStrip_pstsUnderlineColor, 0x1A000000);
		dividerPaint.setColor(a.getColor(Styleable.PagerSlidingTabStrip_pstsDividerColor, 0x1A000000));
		indicatorHeight = a.getDimensionPixelSize(Styleable.PagerSlidingTabStrip_pstsIndicatorHeight, (int) (8 * density));
		underlineHeight = a.getDimensionPixelSize(Styleable.PagerSlidingTabStrip_pstsUnderlineHeight, (int) (2 * density));
		dividerPadding = a.getDimensionPixelSize(Styleable.PagerSlidingTabStrip_pstsDividerPadding, (int) (12 * density));
		tabPadding = a.getDimensionPixelSize(Styleable.PagerSlidingTabStrip_pstsTabPaddingLeftRight, (int) (24 * density));
		scrollOffset = a.getDimensionPixelSize(Styleable.PagerSlidingTabStrip_pstsScrollOffset, (int) (52 * density));
		tabBackgroundResId = a.getResourceId(Styleable.PagerSlidingTabStrip_pstsTabBackground, 0);
		shouldExpand = a.getBoolean(Styleable.PagerSlidingTabStrip_pstsShouldExpand, false);
		textAllCaps = a.getBoolean(Styleable.PagerSlidingTabStrip_pstsTextAllCaps, true);
		a.recycle();
	}

	public void setIndicatorColor(int indicatorColor) {
		this.indicatorColor = indicatorColor;
		invalidate();
	}

	public void setIndicatorHeight(int indicatorHeightPx) {
		this.indicatorHeight = indicatorHeightPx;
		invalidate();
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		// Sets the strip itself as the pager's only listener. The library sets an inner listener
		// and forwards each event to one given through its own setOnPageChangeListener, which this
		// stub does not have.
		pager.setOnPageChangeListener(this);
		tabsContainer.removeAllViews();
		// A pager with no adapter gives a strip with no tabs here; the library throws
		// IllegalStateException instead.
		if (pager.getAdapter() != null) {
			int count = pager.getAdapter().getCount();
			for (int i = 0; i < count; i++) {
				addTab(i, pager.getAdapter().getPageTitle(i));
			}
		}
		currentPosition = pager.getCurrentItem();
		currentPositionOffset = 0f;
		post(new Runnable() {
			@Override
			public void run() {
				scrollToChild(currentPosition, 0);
			}
		});
		invalidate();
	}

	private void addTab(final int position, CharSequence title) {
		TextView tab = new TextView(getContext());
		String text = title == null ? "" : title.toString();
		tab.setText(textAllCaps ? text.toUpperCase(Locale.getDefault()) : text);
		tab.setGravity(Gravity.CENTER);
		tab.setSingleLine();
		tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		tab.setTypeface(null, Typeface.BOLD);
		tab.setFocusable(true);
		tab.setPadding(tabPadding, 0, tabPadding, 0);
		// With no pstsTabBackground the tabs get no background in this stub, while the library
		// falls back to its own tab background drawable.
		if (tabBackgroundResId != 0) {
			tab.setBackgroundResource(tabBackgroundResId);
		}
		tab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				pager.setCurrentItem(position);
			}
		});
		tabsContainer.addView(tab, position, shouldExpand
				? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
				: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	private void scrollToChild(int position, int offset) {
		if (position < 0 || position >= tabsContainer.getChildCount()) {
			return;
		}
		int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
		if (position > 0 || offset > 0) {
			newScrollX -= scrollOffset;
		}
		scrollTo(newScrollX, 0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = tabsContainer.getChildCount();
		if (isInEditMode() || count == 0) {
			return;
		}
		int height = getHeight();
		View currentTab = tabsContainer.getChildAt(Math.min(currentPosition, count - 1));
		float lineLeft = currentTab.getLeft();
		float lineRight = currentTab.getRight();
		if (currentPositionOffset > 0f && currentPosition < count - 1) {
			View nextTab = tabsContainer.getChildAt(currentPosition + 1);
			lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
			lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
		}
		rectPaint.setColor(indicatorColor);
		canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);
		rectPaint.setColor(underlineColor);
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);
		for (int i = 0; i < count - 1; i++) {
			View tab = tabsContainer.getChildAt(i);
			canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		currentPosition = position;
		currentPositionOffset = positionOffset;
		if (position < tabsContainer.getChildCount()) {
			scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
		}
		invalidate();
	}

	@Override
	public void onPageSelected(int position) {
		if (currentPositionOffset == 0f) {
			currentPosition = position;
			scrollToChild(position, 0);
			invalidate();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
			currentPosition = pager.getCurrentItem();
			currentPositionOffset = 0f;
			scrollToChild(currentPosition, 0);
			invalidate();
		}
	}
}
