/*
 * Lists a user's sale and reward entries in a pull-to-refresh XListView through
 * SaleOrRewardAdapter, which is given the items list and the list view and loads the first page at
 * creation. The role extra decides the title: 61681 gets 我的帮帮 with the bottom sale and reward
 * buttons, and anything else, including the default 61682, gets TA的帮帮 with those buttons hidden.
 * The sale and reward icons get SellInfoClickListener and PostRewardClickListener with this
 * activity, which holds the user's wealth in userAmount.
 */
package com.jaltanex.qd.ui.feed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jaltanex.bangbang.entity.SaleOrRewardInfoItem;
import com.jaltanex.resources.R;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;
import com.jaltanex.qd.widget.xlistview.XListView;
import com.tencent.mm.sdk.platformtools.Log;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class PersonalBangEntryListActivity extends BaseActivity {

	/**
	 * Static, so one value is shared by every instance of this activity.
	 */
	public static int currentPage = 0;
	/** 发布出售/悬赏所需的最低财富值 (同 SightSeeingFragment.tabType, FInfoSellFragment 例中为 50) */
	public static int MIN_WEALTH = 50;
	private XListView listView;
	private List<SaleOrRewardInfoItem> items = new ArrayList<SaleOrRewardInfoItem>();
	String uid;
	SaleOrRewardAdapter adapter;
	private int role;
	/**
	 * Built when the field is initialised, with this activity, before onCreate runs.
	 */
	private XListView.IXListViewListener listener = new ListRefreshListener(this);
	CrApplication app;
	int userAmount;
	/** 查看TA的帮帮时会隐藏底部两个按钮 */
	@ViewInject(id = R.id.ll_bt_personal_bang)
	LinearLayout bangButtonsLayout;

	/**
	 * option button.
	 */
	private ImageView saleIcon;
	private ImageView rewardIcon;

	ViewGroup progressLayer;
	CustomActionBarHelper actionBarHelper;

	Activity activity = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_bang_list);
		Intent intent = getIntent();
		role = intent.getIntExtra("role", 61682);
		uid = intent.getStringExtra("uid");
		Log.d("PersonalBangEntryListActivity uid", uid);
		if (role == 61681) {
			setTitle("我的帮帮");
		} else {
			setTitle("TA的帮帮");

			bangButtonsLayout.setVisibility(View.GONE);
		}

		app = (CrApplication) getApplication();

		actionBarHelper = new CustomActionBarHelper(this);
		actionBarHelper.setLeftAsBackMode(null);

		listView = (XListView) findViewById(R.id.personal_list);
		// Both pull gestures are on from the start, and ListRefreshListener receives their
		// callbacks.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(listener);
		progressLayer = (ViewGroup) findViewById(R.id.progress_layer);
		adapter = new SaleOrRewardAdapter(this, items, listView, 1);
		listView.setAdapter(adapter);
		adapter.fetchPage();
		saleIcon = (ImageView) findViewById(R.id.iv_personal_bang_sale);
		rewardIcon = (ImageView) findViewById(R.id.iv_personal_bang_reward);
		// Without userDetail, userAmount keeps its default of 0.
		if (app.userDetail != null) {
			userAmount = app.userDetail.Uamount;
		}
		saleIcon.setOnClickListener(new SellInfoClickListener(this));

		rewardIcon.setOnClickListener(new PostRewardClickListener(this));
	}
}
