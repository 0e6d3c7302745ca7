/*
 * Shows a user's profile page: a header built by BeamUserStatsBar from a UserCenterHeader model,
 * above a paged XListView of feed rows from DynamicItemAdapter. onCreate sets up the action bar
 * helper, then initFromIntent picks the target user, builds the header and adapter, wires the
 * listeners and asks for page 1. While the list scrolls, onScroll fades the action bar background
 * in. updateListState turns the pull gestures on and shows or hides an empty-state header, and
 * onDestroy releases the header builder and the model.
 */
package com.jaltanex.qd.ui.feed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.resources.R;
import com.jaltanex.qd.launch.BeamUserStatsBar;
import com.jaltanex.qd.launch.UserCenterHeader;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.widget.CustomActionBarHelper;
import com.jaltanex.qd.widget.xlistview.XListView;

import net.tsz.afinal.annotation.view.ViewInject;

public class BeamUserCentreActivity extends BaseActivity
	implements ViewTreeObserver.OnGlobalLayoutListener,
	ViewTreeObserver.OnPreDrawListener, AbsListView.OnScrollListener, XListView.IXListViewListener {

	@ViewInject(id = R.id.progress)
	ProgressBar progressBar;

	/**
	 * Inflated once in initFromIntent from block_item_ta_no_dynamics; updateListState adds it to
	 * or removes it from the header area.
	 */
	ViewGroup emptyView;
	/** 顶部特殊样式Item头 */
	ViewGroup headerView;

	@ViewInject(id = R.id.list)
	XListView listView;

	/**
	 * Action bar height in pixels; -1 means not measured yet, and onPreDraw fills it in once.
	 */
	int barHeight = -1;

	/** 是否自己查看自己？*/
	boolean isSelf = false;
	/** 目标用户ID */
	int targetUid;

	Activity activity = this;
	CustomActionBarHelper actionBarHelper;
	ViewGroup actionBar;
	private DynamicItemAdapter adapter;

	Bitmap defaultAvatar;
	/** 个人信息数据模型 */
	UserCenterHeader userModel;
	BeamUserStatsBar headerBuilder;
	boolean dataLoaded = false;
	UserSpamNumTask loadTask;

	@Override
	public void onGlobalLayout() {
	}

	@Override
	public void onLoadMore() {
		// Creates and attaches an adapter only if none exists, then requests the following page;
		// onRefresh does the same before reloading from page 1.
		if (adapter == null) {
			adapter = new DynamicItemAdapter(this);
			listView.setAdapter(adapter);
		}
		adapter.nextPage();
	}

	@Override
	public boolean onPreDraw() {
		// Measures only on the first pre-draw pass; returning true lets that draw go ahead.
		if (barHeight == -1) {
			barHeight = actionBar.getMeasuredHeight();
			Logger.debug("Bar", "Measure the Bar height:  " + barHeight);
		}
		return true;
	}

	@Override
	public void onRefresh() {
		if (adapter == null) {
			adapter = new DynamicItemAdapter(this);
			listView.setAdapter(adapter);
		}
		adapter.reload();
	}

	/** 最大响应滚动的项目数 */
	static int scrollThreshold = 2;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {
		// An empty list has no child 0, so calling getTop on the null child throws; the exception
		// is caught and the alpha is left unchanged.
		try {
			ListView alist = (ListView) view;
			Logger.debug("alist", "可见 条目" + firstVisibleItem);
			int currentItemTop = -alist.getChildAt(0).getTop();
			int childHeight = alist.getChildAt(0).getHeight();

			// Fraction of the first visible child scrolled above the list top, e.g. top -60 with
			// height 120 gives 0.5 and alpha (int)(255 * 0.5) = 127.
			float alphaRatio = (float) currentItemTop / (float) childHeight;
			Logger.debug("currentItemTop: " + currentItemTop + "  childHeight: "
				+ childHeight + " alphaRatio: " + alphaRatio * 100 + "%");
			// Below index 2 the alpha follows how far the first item has scrolled out; from index
			// 2 on the bar is fully opaque.
			if (firstVisibleItem < scrollThreshold) {
				actionBar.getBackground().setAlpha(
					(int) (255 * alphaRatio));
			} else if (firstVisibleItem >= scrollThreshold) {
				actionBar.getBackground().setAlpha(255);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	private void initFromIntent(Intent intent) {
		// Defaults to the logged-in user's id; a targetUid extra overrides it, and isSelf records
		// whether the two match.
		String targetUidStr = LoginChecker.getUid();
		targetUid = Integer.parseInt(targetUidStr);
		targetUid = intent.hasExtra("targetUid") ? getIntent().getIntExtra("targetUid", -1) : targetUid;
		isSelf = LoginChecker.getUidInt() == targetUid;

		actionBar = (ViewGroup) actionBarHelper.getParent();
		// Starts fully transparent so that onScroll can fade it in.
		actionBar.getBackground().setAlpha(0);

		adapter = new DynamicItemAdapter(this);
		emptyView = (ViewGroup) LayoutInflater.from(getApplicationContext()).inflate(R.layout.block_item_ta_no_dynamics, null);


		userModel = new UserCenterHeader(activity, targetUid);
		headerBuilder = new BeamUserStatsBar(activity, targetUid);
		headerView = headerBuilder.createUserHeader(userModel);

		defaultAvatar = BitmapFactory.decodeResource(getResources(),
			R.drawable.icon_bang_male_default);

		actionBar.getViewTreeObserver().addOnPreDrawListener(this);
		listView.setOnScrollListener(this);
		// The header is added before setAdapter, which older ListView versions require.
		listView.addHeaderView(headerView);
		listView.setAdapter(adapter);
		// Both pull gestures stay off here; updateListState is what turns them on.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);

		// Requests page 1; the adapter shows the progress bar while that page loads.
		adapter.reload();
	}

	/**
	 * Refresh is enabled in either case; load-more is enabled only when there is content,
	 * otherwise the empty-state view is shown as a header.
	 */
	void updateListState(boolean isEmpty) {
		Logger.debug("是否没有信息");

		listView.setPullRefreshEnable(true);
		if (!isEmpty) {
			//有更多信息
			listView.setPullLoadEnable(true);
			headerBuilder.removeHeader(emptyView);
		} else {
			listView.setPullLoadEnable(false);
			headerBuilder.addHeader(emptyView);
		}
	}

	public UserCenterHeader getUserModel() {
		return userModel;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_beam_user_centre);

		actionBarHelper = new CustomActionBarHelper(activity);
		actionBarHelper.setLeftAsBackMode(null);

		initFromIntent(getIntent());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After these cleanups userModel and headerBuilder are null, so nothing may use them once
		// the activity is destroyed.
		headerBuilder.clearSpamCache();
		userModel.reserved();
		userModel = null;
		headerBuilder = null;
		if (loadTask != null && !loadTask.isCancelled()){
			loadTask.cancel(true);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
