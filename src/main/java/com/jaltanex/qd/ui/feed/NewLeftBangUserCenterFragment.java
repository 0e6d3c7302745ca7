/*
 * A side menu fragment hosted in MainActivity. Each of its tabs and buttons gets a click listener
 * that is given this fragment. onCreate caches the application and MainActivity, and onCreateView
 * inflates the layout and fills the @ViewInject fields. onActivityCreated needs both of these and
 * attaches LeftMenuClickListener, ShareClickListener or NewLeftBangUserCenterClickListener to each
 * view. The helpers below recolour tabs, swap the main content fragment, set the action bar title
 * and set the sliding menu's touch mode.
 */
package com.jaltanex.qd.ui.feed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.ui.base.BaseFragment;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class NewLeftBangUserCenterFragment extends BaseFragment {

	@ViewInject(id = R.id.rb_whole)
	TextView wholeTab;

	@ViewInject(id = R.id.rb_location)
	TextView locationTab;

	@ViewInject(id = R.id.rb_search)
	TextView searchTab;
	@ViewInject(id = R.id.rb_history)
	TextView historyTab;
	@ViewInject(id = R.id.rb_collect)
	TextView collectTab;

	@ViewInject(id = R.id.rb_subscibe)
	TextView subscribeTab;

	@ViewInject(id = R.id.rb_note)
	TextView noteTab;

	@ViewInject(id = R.id.bt_whole)
	TextView wholeButton;

	@ViewInject(id = R.id.bt_sale)
	TextView saleButton;

	@ViewInject(id = R.id.bt_reward)
	TextView rewardButton;

	@ViewInject(id = R.id.bt_my_sale)
	TextView mySaleButton;
	@ViewInject(id = R.id.bt_my_reward)
	TextView myRewardButton;
	@ViewInject(id = R.id.bt_my_answer)
	TextView myAnswerButton;

	@ViewInject(id = R.id.bt_my_attention)
	TextView myAttentionButton;

	@ViewInject(id = R.id.bt_my_buy)
	TextView myBuyButton;
	@ViewInject(id = R.id.bt_my_collect)
	TextView myCollectButton;
	@ViewInject(id = R.id.bt_my_drafts)
	TextView myDraftsButton;

	@ViewInject(id = R.id.tv_home_cloud)
	TextView homeCloudView;

	@ViewInject(id = R.id.tv_home_search)
	TextView homeSearchView;

	@ViewInject(id = R.id.tv_home_recommend_friend)
	TextView homeRecommendView;

	@ViewInject(id = R.id.info_tips1)
	ImageView tipIcon1;
	@ViewInject(id = R.id.info_tips2)
	ImageView tipIcon2;
	@ViewInject(id = R.id.info_tips3)
	ImageView tipIcon3;

	@ViewInject(id = R.id.info_tips4)
	ImageView tipIcon4;

	/**
	 * Both are set in onCreate; the listeners created in onActivityCreated are given mainActivity,
	 * so it must be set first.
	 */
	CrApplication app;
	MainActivity mainActivity;

	void highlightTab(TextView current, TextView... others) {
		// The chosen view turns #4c8dcc and every view in others turns #999999; with no others,
		// only current is recoloured.
		current.setTextColor(Color.parseColor("#4c8dcc"));
		for (TextView textView : others) {
			textView.setTextColor(Color.parseColor("#999999"));
		}
	}

	void switchFragment(BaseFragment targetFragment) {
		// Replaces whatever is in the main content container; commitAllowingStateLoss lets this
		// run even after state was saved, though the change is then lost if the activity is
		// restored.
		mainActivity.getSupportFragmentManager()
			.beginTransaction()
			.replace(MainActivity.mainContentId, targetFragment)
			.commitAllowingStateLoss();
	}

	void openUrl(String actionbarTitle) {
		// Only sets MainActivity's action bar title; it loads nothing itself.
		mainActivity.setActionBarTitle(actionbarTitle);
	}

	final void enableSlidingMenu() {
		// Sets touch mode 1, while V3UserGuideCentreFragment.disableSlidingMenu sets 0.
		mainActivity.getSlidingMenu().setTouchModeAbove(1);
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so the injected views exist and mainActivity is set; each view
		// gets its own listener instance.
		historyTab.setOnClickListener(new LeftMenuClickListener(this, mainActivity));
		collectTab.setOnClickListener(new LeftMenuClickListener(this, mainActivity));
		noteTab.setOnClickListener(new LeftMenuClickListener(this, mainActivity));

		mySaleButton.setOnClickListener(new LeftMenuClickListener(this, mainActivity));
		myRewardButton.setOnClickListener(new LeftMenuClickListener(this, mainActivity));
		myAnswerButton.setOnClickListener(new LeftMenuClickListener(this, mainActivity));
		myAttentionButton.setOnClickListener(new LeftMenuClickListener(this, mainActivity));

		myBuyButton.setOnClickListener(new LeftMenuClickListener(this, mainActivity));
		myCollectButton.setOnClickListener(new LeftMenuClickListener(this, mainActivity));
		myDraftsButton.setOnClickListener(new LeftMenuClickListener(this, mainActivity));

		// The recommend-friend entry is the only view wired to ShareClickListener.
		homeRecommendView.setOnClickListener(new ShareClickListener(this, mainActivity));

		wholeTab.setOnClickListener(new NewLeftBangUserCenterClickListener(this));
		locationTab.setOnClickListener(new NewLeftBangUserCenterClickListener(this));


		searchTab.setOnClickListener(new NewLeftBangUserCenterClickListener(this));

		subscribeTab.setOnClickListener(new NewLeftBangUserCenterClickListener(this));

		wholeButton.setOnClickListener(new NewLeftBangUserCenterClickListener(this));
		saleButton.setOnClickListener(new NewLeftBangUserCenterClickListener(this));
		rewardButton.setOnClickListener(new NewLeftBangUserCenterClickListener(this));

		homeCloudView.setOnClickListener(new NewLeftBangUserCenterClickListener(this));

		// Unlike homeCloudView, the search entry uses LeftMenuClickListener.
		homeSearchView.setOnClickListener(new LeftMenuClickListener(this, mainActivity));

		// onStart follows right after this, so the first display starts two NoticeStatisticTask
		// runs.
		loadUserData();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
		}
		app = (CrApplication) getActivity().getApplication();
		mainActivity = (MainActivity) getActivity();
	}

	public void loadUserData() {
		new NoticeStatisticTask(this).execute();
	}

	public void loadCounts(int targetsUid) {
		new HideBadgeTask(this, targetsUid).execute();

	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_new_left_bang_user_center, container, false);
		// Fills the @ViewInject fields from the inflated view; onActivityCreated depends on this
		// having run.
		FinalActivity.initInjectedView(this, view);

		return view;

	}

	@Override
	public void onStart() {
		super.onStart();
		// Reloads the notice data every time the fragment starts.
		loadUserData();
	}
}
