/*
 * Lays the pages side by side at page × width and shows one by scrolling. Unlike the ViewFlow
 * library, this stub has no view-switch listener, so page changes reach only the FlowIndicator.
 */
package org.taptwo.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import com.jaltanex.resources.Styleable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ViewFlow (org.taptwo.android.widget.ViewFlow): a horizontal pager of an adapter's
 * views, one page the width of the view. A drag moves the pages, a release snaps to the nearest
 * page (or the next one on a fling). Only the current page and "sidebuffer" pages on each side
 * (Styleable.ViewFlow_sidebuffer, default 2) are made from the adapter. A FlowIndicator set with
 * setFlowIndicator follows the scrolling and the page changes.
 */
public class ViewFlow extends AdapterView<Adapter> {
	private static final int SNAP_VELOCITY = 1000;

	private final Scroller scroller;
	private final int touchSlop;
	private final int maximumVelocity;
	private int sideBuffer = 2;
	private Adapter adapter;
	private FlowIndicator indicator;
	private int currentPage;
	/** the page shown by each child, in child order */
	private final List<Integer> childPages = new ArrayList<Integer>();
	private VelocityTracker velocityTracker;
	private float lastX;
	private float downX;
	private float downY;
	private boolean dragging;
	private boolean firstLayout = true;

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fillPages();
		}

		@Override
		public void onInvalidated() {
			fillPages();
		}
	};

	public ViewFlow(Context context) {
		this(context, null);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, Styleable.ViewFlow);
			sideBuffer = a.getInt(Styleable.ViewFlow_sidebuffer, 2);
			a.recycle();
		}
		scroller = new Scroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		maximumVelocity = configuration.getScaledMaximumFlingVelocity();
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		currentPage = 0;
		fillPages();
		notifySwitched();
	}

	@Override
	public View getSelectedView() {
		int index = childPages.indexOf(currentPage);
		return index < 0 ? null : getChildAt(index);
	}

	@Override
	public void setSelection(int position) {
		if (adapter == null || adapter.getCount() == 0) {
			return;
		}
		scroller.forceFinished(true);
		currentPage = Math.max(0, Math.min(position, adapter.getCount() - 1));
		fillPages();
		scrollTo(currentPage * getWidth(), 0);
		notifySwitched();
	}

	public void setFlowIndicator(FlowIndicator flowIndicator) {
		indicator = flowIndicator;
		indicator.setViewFlow(this);
	}

	/** Number of pages, for the indicator. */
	int getViewsCount() {
		return adapter == null ? 0 : adapter.getCount();
	}

	/** Makes the views of the current page and its side buffer, dropping the others. */
	private void fillPages() {
		removeAllViewsInLayout();
		childPages.clear();
		if (adapter != null) {
			int count = adapter.getCount();
			currentPage = Math.max(0, Math.min(currentPage, count - 1));
			for (int page = Math.max(0, currentPage - sideBuffer); page <= Math.min(count - 1, currentPage + sideBuffer); page++) {
				// The adapter always gets a null convertView here, and fillPages rebuilds every
				// buffered page on each page change, so an adapter never gets a view back to
				// reuse. The library instead hands the view dropped from the far end of its buffer
				// back as convertView.
				View child = adapter.getView(page, null, this);
				LayoutParams params = child.getLayoutParams();
				if (params == null) {
					params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				}
				addViewInLayout(child, -1, params, true);
				childPages.add(page);
			}
		}
		requestLayout();
		invalidate();
	}

	private void notifySwitched() {
		if (indicator != null) {
			indicator.onSwitched(getSelectedView(), currentPage);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int childWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int childHeightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(childWidthSpec, childHeightSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int width = right - left;
		for (int i = 0; i < getChildCount(); i++) {
			int page = childPages.get(i);
			getChildAt(i).layout(page * width, 0, (page + 1) * width, bottom - top);
		}
		if ((changed || firstLayout) && scroller.isFinished()) {
			scrollTo(currentPage * width, 0);
			firstLayout = false;
		}
	}

	@Override
	protected void onScrollChanged(int h, int v, int oldh, int oldv) {
		super.onScrollChanged(h, v, oldh, oldv);
		if (indicator != null) {
			indicator.onScrolled(h, v, oldh, oldv);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = ev.getX();
			downY = ev.getY();
			dragging = !scroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = Math.abs(ev.getX() - downX);
			if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
				dragging = true;
				lastX = ev.getX();
			}
			break;
		default:
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (getChildCount() == 0) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			scroller.forceFinished(true);
			downX = lastX = ev.getX();
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
				dragging = true;
			}
			if (dragging) {
				int maxScroll = (getViewsCount() - 1) * getWidth();
				int target = (int) (getScrollX() + lastX - ev.getX());
				scrollTo(Math.max(0, Math.min(target, maxScroll)), 0);
				lastX = ev.getX();
			}
			break;
		case MotionEvent.ACTION_UP:
			velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
			float velocity = velocityTracker.getXVelocity();
			int page = (getScrollX() + getWidth() / 2) / Math.max(1, getWidth());
			if (dragging && velocity > SNAP_VELOCITY && currentPage > 0) {
				page = currentPage - 1;
			} else if (dragging && velocity < -SNAP_VELOCITY && currentPage < getViewsCount() - 1) {
				page = currentPage + 1;
			}
			snapToPage(page);
			endDrag();
			break;
		case MotionEvent.ACTION_CANCEL:
			snapToPage(currentPage);
			endDrag();
			break;
		default:
			break;
		}
		return true;
	}

	private void endDrag() {
		dragging = false;
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	private void snapToPage(int page) {
		page = Math.max(0, Math.min(page, getViewsCount() - 1));
		int dx = page * getWidth() - getScrollX();
		scroller.startScroll(getScrollX(), 0, dx, 0, Math.min(600, Math.abs(dx) * 2 + 1));
		if (page != currentPage) {
			currentPage = page;
			fillPages();
			notifySwitched();
		}
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}
}
