/*
 * Turns touch moves into a header height or a footer bottom margin, scaled down by OFFSET_RADIO.
 * On release it decides whether to start a refresh or a load, then animates the header or footer
 * back with one shared Scroller, which computeScroll advances frame by frame. pullRefreshing and
 * pullLoading stay true from the callback until stopRefresh or stopLoadMore clears them, and while
 * set they block repeat callbacks. The list registers itself as its own scroll listener to track
 * totalItemCount and passes each event on to any listener set from outside.
 */
package com.jaltanex.qd.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * 可下拉刷新、上拉（或点击底部）加载更多的列表。
 * 下拉超过头部高度后松开：调用 onRefresh，直到 stopRefresh；
 * 拉到底部后继续上拉并松开，或点击底部：调用 onLoadMore，直到 stopLoadMore。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * 刷新与加载更多的回调
	 */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * States passed to StateView.setState for the header and the footer.
	 */
	private static final int STATE_NORMAL = 0;
	private static final int STATE_READY = 1;
	private static final int STATE_LOADING = 2;

	private static final int SCROLLBACK_HEADER = 0;
	private static final int SCROLLBACK_FOOTER = 1;
	/**
	 * Duration in ms of the animation that returns the header or the footer.
	 */
	private static final int SCROLL_DURATION = 400;
	// 上拉超过这个距离（px）松开即加载更多
	private static final int PULL_LOAD_MORE_DELTA = 50;
	/**
	 * Finger travel is divided by this, so a 90px drag moves the header or footer by 50px.
	 */
	private static final float OFFSET_RADIO = 1.8f;

	/**
	 * -1 means no touch is being tracked; it is reset when each gesture ends.
	 */
	private float lastY = -1;
	private Scroller scroller;
	/**
	 * Which view the running scroller animation drives: the header height or the footer margin.
	 */
	private int scrollBack;
	private OnScrollListener scrollListener;
	private IXListViewListener listViewListener;
	/**
	 * Used to test whether the last row, the footer, is visible.
	 */
	private int totalItemCount;

	private Header header;
	private boolean enablePullRefresh = true;
	private boolean pullRefreshing = false;

	private Footer footer;
	private boolean footerReady = false;
	private boolean enablePullLoad;
	private boolean pullLoading;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		// The superclass gets the list itself. The override of setOnScrollListener below only
		// stores an outside listener, so totalItemCount keeps updating.
		super.setOnScrollListener(this);
		header = new Header(context);
		// The header is added in init, before any setAdapter call.
		addHeaderView(header);
		footer = new Footer(context);
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		// 默认不加载更多，底部隐藏
		footer.hide();
		// setOnClickListener made the footer clickable, so this call must come after it.
		footer.setClickable(false);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 底部只加一次，并且在最后
		if (!footerReady) {
			footerReady = true;
			addFooterView(footer);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		enablePullRefresh = enable;
		// Only hides the header content. The header still grows while dragged, but no ready state
		// and no refresh are triggered.
		header.content.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		enablePullLoad = enable;
		if (!enable) {
			footer.hide();
			footer.setClickable(false);
		} else {
			// Re-enabling clears any pending load so the footer shows its normal text.
			pullLoading = false;
			footer.show();
			footer.setState(STATE_NORMAL);
			footer.setClickable(true);
		}
	}

	public void stopRefresh() {
		if (pullRefreshing) {
			pullRefreshing = false;
			// With pullRefreshing now false, resetHeaderHeight animates the header back to 0.
			resetHeaderHeight();
		}
	}

	public void stopLoadMore() {
		if (pullLoading) {
			pullLoading = false;
			footer.setState(STATE_NORMAL);
		}
	}

	/**
	 * 停止加载并关闭上拉加载，底部显示 text（如"没有更多了"）；点击底部仍可再加载
	 */
	public void stopAndDisableLoadMore(String text) {
		pullLoading = false;
		enablePullLoad = false;
		footer.show();
		footer.setState(STATE_NORMAL);
		// Set after setState so the custom text replaces the normal hint; the next setState
		// overwrites it.
		footer.hint.setText(text);
		footer.setClickable(true);
	}

	public void setRefreshTime(String time) {
		header.time.setText(time);
	}

	public void setXListViewListener(IXListViewListener listener) {
		listViewListener = listener;
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		scrollListener = listener;
	}

	private void updateHeaderHeight(float delta) {
		// Header.setVisibleHeight clamps a negative result to 0. setSelection(0) keeps the list
		// pinned to the top so the header grows in place.
		header.setVisibleHeight((int) delta + header.getVisibleHeight());
		if (enablePullRefresh && !pullRefreshing) {
			// Ready once more than the whole content row is showing, that is, over 60dp of header.
			header.setState(header.getVisibleHeight() > header.contentHeight() ? STATE_READY : STATE_NORMAL);
		}
		setSelection(0);
	}

	private void resetHeaderHeight() {
		int height = header.getVisibleHeight();
		if (height == 0) {
			return;
		}
		// 正在刷新且头部没有完全露出时不动
		if (pullRefreshing && height <= header.contentHeight()) {
			return;
		}
		int finalHeight = 0;
		// While refreshing, an over-pulled header shrinks to exactly the content height; otherwise
		// it collapses to 0. Example: height 90 and content 60 give a scroll of -30.
		if (pullRefreshing && height > header.contentHeight()) {
			finalHeight = header.contentHeight();
		}
		scrollBack = SCROLLBACK_HEADER;
		scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
		invalidate();
	}

	private void updateFooterHeight(float delta) {
		int height = footer.getBottomMargin() + (int) delta;
		if (enablePullLoad && !pullLoading) {
			// More than 50px of extra margin means that releasing will start a load.
			footer.setState(height > PULL_LOAD_MORE_DELTA ? STATE_READY : STATE_NORMAL);
		}
		// Footer.setBottomMargin ignores negative values, so pushing down past 0 leaves the margin
		// as it was.
		footer.setBottomMargin(height);
	}

	private void resetFooterHeight() {
		int bottomMargin = footer.getBottomMargin();
		if (bottomMargin > 0) {
			scrollBack = SCROLLBACK_FOOTER;
			scroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
			invalidate();
		}
	}

	private void startLoadMore() {
		// Stops a second onLoadMore, from a click or a pull, before stopLoadMore is called.
		if (pullLoading) {
			return;
		}
		pullLoading = true;
		footer.setState(STATE_LOADING);
		if (listViewListener != null) {
			listViewListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The first event after a gesture ends, or one that arrives without a DOWN, seeds lastY so
		// that the first delta is 0.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// The header branch wins when both ends are visible, such as in a list shorter than
			// the screen.
			if (getFirstVisiblePosition() == 0 && (header.getVisibleHeight() > 0 || deltaY > 0)) {
				// 第一项已显示，头部被拉出
				updateHeaderHeight(deltaY / OFFSET_RADIO);
			} else if (getLastVisiblePosition() == totalItemCount - 1
					&& (footer.getBottomMargin() > 0 || deltaY < 0)) {
				// 最后一项已显示，底部被拉起
				updateFooterHeight(-deltaY / OFFSET_RADIO);
			}
			break;
		// Any action other than DOWN and MOVE, such as UP or CANCEL, ends the gesture here.
		default:
			lastY = -1;
			if (getFirstVisiblePosition() == 0) {
				// A refresh starts only on release, with the header pulled past its content height
				// and no refresh already running.
				if (enablePullRefresh && !pullRefreshing && header.getVisibleHeight() > header.contentHeight()) {
					pullRefreshing = true;
					header.setState(STATE_LOADING);
					if (listViewListener != null) {
						listViewListener.onRefresh();
					}
				}
				// Also runs right after a refresh starts, so the header settles at the content
				// height.
				resetHeaderHeight();
			}
			if (getLastVisiblePosition() == totalItemCount - 1) {
				// pullLoading is not checked here, because startLoadMore checks it.
				if (enablePullLoad && footer.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
					startLoadMore();
				}
				resetFooterHeight();
			}
			break;
		}
		// The event always reaches ListView so that normal scrolling and clicks go on.
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		// Runs while drawing; postInvalidate asks for the next frame until the scroller finishes.
		if (scroller.computeScrollOffset()) {
			if (scrollBack == SCROLLBACK_HEADER) {
				header.setVisibleHeight(scroller.getCurrY());
			} else {
				footer.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
		}
		super.computeScroll();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 含头部和底部
		this.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	/**
	 * 头部、底部共用：一行内容（进度圈、提示文字），加载中显示进度圈，提示文字随状态变化
	 */
	private static class StateView extends LinearLayout {
		final LinearLayout content;
		final ProgressBar progress;
		final TextView hint;
		final int padding;
		private final String normalText;
		private final String readyText;

		StateView(Context context, int progressSize, String normalText, String readyText) {
			super(context);
			setOrientation(VERTICAL);
			this.normalText = normalText;
			this.readyText = readyText;
			// 10dp in pixels, truncated; it is also the unit for the progress size.
			padding = (int) (10 * context.getResources().getDisplayMetrics().density);
			content = new LinearLayout(context);
			content.setOrientation(HORIZONTAL);
			content.setGravity(Gravity.CENTER);
			content.setPadding(padding, padding, padding, padding);
			progress = new ProgressBar(context);
			progress.setVisibility(View.GONE);
			// The progress circle is a square of progressSize × padding: 40dp in the header and
			// 30dp in the footer.
			content.addView(progress, new LinearLayout.LayoutParams(progressSize * padding, progressSize * padding));
			hint = new TextView(context);
			hint.setText(normalText);
			content.addView(hint);
		}

		void setState(int state) {
			progress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
			if (state == STATE_READY) {
				hint.setText(readyText);
			} else if (state == STATE_LOADING) {
				// The loading text is shared by the header and the footer.
				hint.setText("正在加载...");
			} else {
				hint.setText(normalText);
			}
		}
	}

	/**
	 * 头部：提示文字、进度圈和上次刷新时间；可见高度随下拉变化
	 */
	private static class Header extends StateView {
		final TextView time;
		private final int contentHeight;

		Header(Context context) {
			super(context, 4, "下拉刷新", "松开刷新数据");
			// Bottom gravity keeps the content row at the bottom as the header opens from a height
			// of 0.
			setGravity(Gravity.BOTTOM);
			time = new TextView(context);
			time.setPadding(padding, 0, 0, 0);
			content.addView(time);
			// The header content row is fixed at 60dp; pulling past this makes the header ready.
			contentHeight = 6 * padding;
			addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight));
			// 初始高度为 0
			setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		}

		int contentHeight() {
			return contentHeight;
		}

		void setVisibleHeight(int height) {
			if (height < 0) {
				height = 0;
			}
			ViewGroup.LayoutParams lp = getLayoutParams();
			lp.height = height;
			// Setting the params again starts a new layout pass with the new height.
			setLayoutParams(lp);
		}

		int getVisibleHeight() {
			return getLayoutParams().height;
		}
	}

	/**
	 * 底部："查看更多"／"松开载入更多"／加载中；上拉时底边距变大
	 */
	private static class Footer extends StateView {

		Footer(Context context) {
			super(context, 3, "查看更多", "松开载入更多");
			addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}

		void setBottomMargin(int height) {
			// Negative margins are ignored, not clamped, so the animation and drags never go below
			// 0.
			if (height < 0) {
				return;
			}
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) content.getLayoutParams();
			lp.bottomMargin = height;
			content.setLayoutParams(lp);
		}

		int getBottomMargin() {
			return ((LinearLayout.LayoutParams) content.getLayoutParams()).bottomMargin;
		}

		void hide() {
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) content.getLayoutParams();
			// Height 0 plus GONE removes the footer's space while it stays in the list as a row.
			lp.height = 0;
			content.setLayoutParams(lp);
			content.setVisibility(View.GONE);
		}

		void show() {
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) content.getLayoutParams();
			// Restores the natural height that hide() set to 0.
			lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			content.setLayoutParams(lp);
			content.setVisibility(View.VISIBLE);
		}
	}
}
