/*
 * Shows one of the personal-center lists, chosen in onCreate from the intent's LIST_SORT extra.
 * The value "system" builds a three-tab screen whose buttons each start ActivityLoadTask with a
 * message type and swap a fresh fragment into one container. The list values build a single
 * pull-to-refresh XListView bound to the matching adapter. onCreate assigns the static
 * listProgressContainer before creating any adapter that uses it. onStart reloads whichever
 * adapter was set up, so each return to the screen restarts the list from page 1.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;

import com.jaltanex.bangbang.adapter.DraftAdapter;
import com.jaltanex.bangbang.entity.MyAnswer;
import com.jaltanex.bangbang.entity.MyFollow;
import com.jaltanex.bangbang.entity.MyPhurchase;
import com.jaltanex.bangbang.entity.MySaleSimple;
import com.jaltanex.bangbang.fragment.ComplainFragment;
import com.jaltanex.bangbang.fragment.NoticeFragment;
import com.jaltanex.bangbang.fragment.WarningFragment;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.BadgeView;
import com.jaltanex.qd.widget.CustomActionBarHelper;
import com.jaltanex.qd.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据intent中的key来判断启动的列表
 */
public class PersonCenterInfoListActivity extends BaseActivity implements
		OnClickListener {
	/**
	 * Static so the adapters can reach it through the class. It is assigned only in the non-system
	 * branch of onCreate, and only those branches create adapters whose reload() touches it.
	 */
	static ViewGroup listProgressContainer;
	BadgeView noticeBadge, warningBadge, complainBadge;
	CustomActionBarHelper actionBarHelper;
	XListView infoListView, noticeListView, warningListView, complainListView;
	Intent intent;
	Bundle extras;
	Button informButton, warningButton, complainButton;
	MySaleListAdapter saleAdapter;
	MyRewardListAdapter rewardAdapter;
	MyAnswerListAdapter answerAdapter;
	MyAttentionListAdapter attentionAdapter;
	MyBuyListAdapter buyAdapter;
	/**
	 * Stays null for "system", "drafts" and any unmatched LIST_SORT, so onStart then reloads
	 * nothing through it.
	 */
	Reloadable currentAdapter;
	ViewGroup informContainer, noticesContainer, complainContainer;
	boolean isLoading = false;
	boolean isEnabled = true;
	Activity activity = this;
	private DraftAdapter draftAdapter;
	private WarningFragment defaultWarningFragment;
	/**
	 * Backs the sale, collect or reward adapter. onCreate takes a single branch, so at most one of
	 * them uses it in any activity instance.
	 */
	List<MySaleSimple> saleList = new ArrayList<MySaleSimple>();
	List<MyAnswer> answerList = new ArrayList<MyAnswer>();
	List<MyFollow> attentionList = new ArrayList<MyFollow>();
	List<MyPhurchase> buyList = new ArrayList<MyPhurchase>();
	private Fragment noticeFragment, warningFragment, complainFragment;
	private XListView.IXListViewListener refreshListener=new InfoListRefreshListener(this);
	private OnItemClickListener itemClickListener=new InfoListItemClickListener(this);

	/**
	 * Gives focus the selected look and resets each button in rest to the unselected look. Callers
	 * pass the other two buttons, so exactly one tab appears selected.
	 */
	private void highlightTabs(Button focus, Button... rest) {
		focus.setBackgroundResource(R.drawable.pc_system_info_list_bg_press);
		focus.setTextColor(Color.parseColor("#4c8dcc"));
		for (Button btn : rest) {
			btn.setBackgroundResource(R.drawable.pc_system_info_list_bg_normal);
			btn.setTextColor(Color.parseColor("#2b2d2f"));
		}
	}

	public void loadMessages(int type) {
		new ActivityLoadTask(this, type).execute();
	}

	@Override
	public void onClick(View v) {
		// Each tab passes its own type to loadMessages (10 inform, 20 warning, 30 complain),
		// highlights itself, and replaces the fragment in R.id.fragment_system_info with a new
		// instance. commitAllowingStateLoss lets the commit run even after the state has been
		// saved, but that change may be lost if the activity is later restored.
		switch (v.getId()) {
		case R.id.rb_pc_system_inform:
			loadMessages(10);
			highlightTabs(informButton, warningButton, complainButton);
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction transaction = fragmentManager
					.beginTransaction();
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			noticeFragment = NoticeFragment.newInstance();
			transaction.replace(R.id.fragment_system_info, noticeFragment);
			transaction.commitAllowingStateLoss();
			break;
		case R.id.rb_pc_system_warning:
			loadMessages(20);
			highlightTabs(warningButton, informButton, complainButton);
			FragmentManager fragmentMgr = getSupportFragmentManager();
			FragmentTransaction fTransaction = fragmentMgr.beginTransaction();
			fTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			warningFragment = WarningFragment.newInstance();
			fTransaction.replace(R.id.fragment_system_info, warningFragment);
			fTransaction.commitAllowingStateLoss();
			break;
		case R.id.rb_pc_system_complain:
			loadMessages(30);
			highlightTabs(complainButton, informButton, warningButton);
			FragmentManager fmanager = getSupportFragmentManager();
			FragmentTransaction ction = fmanager.beginTransaction();
			ction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			complainFragment = ComplainFragment.newInstance();
			ction.replace(R.id.fragment_system_info, complainFragment);
			ction.commitAllowingStateLoss();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intent = getIntent();
		extras = intent.getExtras();
		// extras must be non-null and hold a LIST_SORT string; otherwise this comparison throws
		// NullPointerException.
		if (extras.getString("LIST_SORT").equals("system")) {
			setContentView(R.layout.activity_bang_personal_center_system_notice_with_actionbar);
			complainListView = (XListView) findViewById(R.id.lv_system_complain);
			noticeListView = (XListView) findViewById(R.id.lv_system_notice);
			warningListView = (XListView) findViewById(R.id.lv_system_warning);
			actionBarHelper = new CustomActionBarHelper(this);
			actionBarHelper.setLeftAsBackMode(null);

			informButton = (Button) findViewById(R.id.rb_pc_system_inform);
			warningButton = (Button) findViewById(R.id.rb_pc_system_warning);
			complainButton = (Button) findViewById(R.id.rb_pc_system_complain);

			informContainer = (ViewGroup) findViewById(R.id.system_inform);
			noticesContainer = (ViewGroup) findViewById(R.id.system_notices);
			complainContainer = (ViewGroup) findViewById(R.id.system_complain);

			informButton.setOnClickListener(this);
			warningButton.setOnClickListener(this);
			complainButton.setOnClickListener(this);
			// The screen starts with the warning tab selected, a WarningFragment in place and a
			// type 20 load, the same state a tap on the warning button produces.
			highlightTabs(warningButton, informButton, complainButton);
			FragmentManager fragManager = getSupportFragmentManager();

			defaultWarningFragment = WarningFragment.newInstance();
			fragManager.beginTransaction()
					.replace(R.id.fragment_system_info, defaultWarningFragment)
					.commitAllowingStateLoss();

			new LoadNoticeStatisticsTask(this).execute();
			// 初始加载warning信息

			loadMessages(20);
		}

		else {
			setContentView(R.layout.listview_person_center_with_actionbar);
			actionBarHelper = new CustomActionBarHelper(this);
			actionBarHelper.setLeftAsBackMode(null);
			infoListView = (XListView) findViewById(R.id.info_list);
			// Assigned before any adapter is built, because every adapter's reload() shows this
			// container.
			listProgressContainer = (ViewGroup) findViewById(R.id.fl_list_pb);
			infoListView.setPullLoadEnable(true);
			infoListView.setPullRefreshEnable(true);

			infoListView.setXListViewListener(refreshListener);
			// Each branch reads LIST_SORT again. A value matching none leaves the list with no
			// adapter, no title and nothing to load.
			if (extras.getString("LIST_SORT").equals("sale")) {
				actionBarHelper.setTitle("我的出售");
				saleAdapter = new MySaleListAdapter(this, saleList, 1,
						infoListView, 10);
				currentAdapter = saleAdapter;
				infoListView.setAdapter(saleAdapter);
				infoListView.setOnItemClickListener(itemClickListener);
			}
			else if (extras.getString("LIST_SORT").equals("reward")) {
				actionBarHelper.setTitle("我的悬赏");
				rewardAdapter = new MyRewardListAdapter(this, saleList, 1,
						infoListView);
				currentAdapter = rewardAdapter;
				infoListView.setAdapter(rewardAdapter);
				infoListView.setOnItemClickListener(itemClickListener);
			}
			else if (extras.getString("LIST_SORT").equals("answer")) {
				actionBarHelper.setTitle("我的回答");
				answerAdapter = new MyAnswerListAdapter(this, answerList, 1,
						infoListView);
				currentAdapter = answerAdapter;
				infoListView.setAdapter(answerAdapter);
				infoListView.setOnItemClickListener(itemClickListener);
			}
			else if (extras.getString("LIST_SORT").equals("attention")) {
				actionBarHelper.setTitle("我的关注");
				attentionAdapter = new MyAttentionListAdapter(this,
						attentionList, 1, infoListView);
				currentAdapter = attentionAdapter;
				infoListView.setAdapter(attentionAdapter);
				infoListView.setOnItemClickListener(itemClickListener);
			}
			else if (extras.getString("LIST_SORT").equals("buy")) {
				actionBarHelper.setTitle("我的购买");
				buyAdapter = new MyBuyListAdapter(this, buyList, 1, infoListView);
				currentAdapter = buyAdapter;
				infoListView.setAdapter(buyAdapter);
				infoListView.setOnItemClickListener(itemClickListener);
			}
			else if (extras.getString("LIST_SORT").equals("drafts")) {
				// Drafts skip the shared paging flow: the progress container is hidden at once,
				// pull-to-refresh and load-more are turned off, and no title or item click
				// listener is set. Drafts are loaded instead by loadDrafts() in onStart.
				listProgressContainer.setVisibility(View.GONE);
				draftAdapter = new DraftAdapter(activity, infoListView);
				infoListView.setAdapter(draftAdapter);
				infoListView.setPullRefreshEnable(false);
				infoListView.setPullLoadEnable(false);
			}
			else if (extras.getString("LIST_SORT").equals("collect")) {
				actionBarHelper.setTitle("我的收藏");
				saleAdapter = new MySaleListAdapter(this, saleList, 1,
						infoListView, 20);
				currentAdapter = saleAdapter;
				infoListView.setAdapter(saleAdapter);
				infoListView.setOnItemClickListener(itemClickListener);
			}

		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs on first launch and on every return to the screen, so reload() clears the
		// list and starts again from page 1 each time. On the system screen both adapter fields
		// are null, so nothing reloads here.
		if (currentAdapter != null) {
			currentAdapter.reload();
		}
		if (draftAdapter != null) {
			draftAdapter.loadDrafts();
		}

	}



}
