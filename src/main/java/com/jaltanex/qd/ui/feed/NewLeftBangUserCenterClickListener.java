/*
 * Handles taps on the left sliding-menu entries of NewLeftBangUserCenterFragment; the listener
 * keeps no state of its own and reads and changes everything through the fragment it is given.
 * Each tap first puts the main activity's action bar back into user-center mode, shows the content
 * above the sliding menu and re-enables sliding. It then branches on the view id to highlight the
 * chosen entry against its siblings, set the heading through openUrl and swap in the matching
 * content fragment. Most branches also pass a key string to ToastHelper.
 */
package com.jaltanex.qd.ui.feed;

import android.view.View;
import android.widget.TextView;

import com.jaltanex.bangbang.ui.bangentry.SightSeeingFragment;
import com.jaltanex.resources.R;
import com.jaltanex.qd.launch.ToastHelper;
import com.jaltanex.qd.ui.fragment.AdvancedFilterFragment;
import com.jaltanex.qd.ui.fragment.EngineerListFragment;
import com.jaltanex.qd.ui.fragment.LabelFiltersFragment;
import com.jaltanex.qd.ui.fragment.WebFragment;
import com.jaltanex.qd.util.LocationHelper;

class NewLeftBangUserCenterClickListener implements View.OnClickListener {

	/**
	 * Owning fragment; every view, tab and helper touched in onClick is reached through it, so it
	 * must be fully set up before the first click.
	 */
	final NewLeftBangUserCenterFragment fragment;

	NewLeftBangUserCenterClickListener(final NewLeftBangUserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		// 点击任何选项,重置action bar到usercenter mode
		fragment.mainActivity.resetActionBarMode();
		// Showing the content above the menu closes the sliding menu, so the chosen page is
		// visible at once.
		fragment.mainActivity.getSlidingMenu().showAbove();
		// A null listener makes the right button use its default wide sliding-menu toggle (see
		// CustomActionBarHelper.setRightAsUserCenterMode).
		fragment.mainActivity.getActionBarHelper().setRightAsUserCenterMode(null);
		// 打开sliding
		fragment.enableSlidingMenu();
		// An id with no case still gets the reset steps above but no highlight or fragment change.
		switch (v.getId()) {
		// The first four cases share one group of six tabs; each passes the other five plus
		// noteTab, so adding a tab means adding it to every array here.
		case R.id.rb_search:
			fragment.highlightTab(fragment.searchTab, new TextView[] { fragment.wholeTab, fragment.locationTab, fragment.historyTab,
					fragment.collectTab, fragment.subscribeTab, fragment.noteTab });
			fragment.openUrl("分类检索");
			fragment.switchFragment(AdvancedFilterFragment.newInstance());
			ToastHelper.showToast(fragment.getActivity(), "pressed_types_search");
			break;
		case R.id.rb_subscibe:
			fragment.highlightTab(fragment.subscribeTab, new TextView[] { fragment.wholeTab, fragment.locationTab, fragment.searchTab,
					fragment.historyTab, fragment.collectTab, fragment.noteTab });
			fragment.openUrl("订阅");
			fragment.switchFragment(LabelFiltersFragment.newInstance());
			break;

		case R.id.rb_location:
			fragment.highlightTab(fragment.locationTab, new TextView[] { fragment.wholeTab, fragment.searchTab, fragment.historyTab, fragment.collectTab,
					fragment.subscribeTab, fragment.noteTab });
			// The same currentCity value feeds both the list fragment and the heading, so they
			// always show the same city.
			fragment.switchFragment(EngineerListFragment.newInstance(LocationHelper.currentCity));
			fragment.openUrl(LocationHelper.currentCity);
			ToastHelper.showToast(fragment.getActivity(), "pressed_local");
			break;
		case R.id.rb_whole:
			fragment.highlightTab(fragment.wholeTab, new TextView[] { fragment.locationTab, fragment.searchTab, fragment.historyTab, fragment.collectTab,
					fragment.subscribeTab, fragment.noteTab });
			fragment.switchFragment(EngineerListFragment.newInstance("全国"));
			fragment.openUrl("全国工程信息");
			break;
		// The next three cases share a second group of nine buttons; each array lists the other
		// eight, kept apart from the tab group above.
		case R.id.bt_sale:
			fragment.highlightTab(fragment.saleButton, new TextView[] { fragment.wholeButton, fragment.rewardButton, fragment.mySaleButton,
					fragment.myRewardButton, fragment.myAnswerButton, fragment.myAttentionButton, fragment.myBuyButton, fragment.myCollectButton,
					fragment.myDraftsButton });
			fragment.openUrl("出  售");
			fragment.switchFragment(SightSeeingFragment.newInstance(20));
			ToastHelper.showToast(fragment.getActivity(), "press_sale_out_list");
			break;
		case R.id.bt_reward:
			fragment.highlightTab(fragment.rewardButton, new TextView[] { fragment.wholeButton, fragment.saleButton, fragment.mySaleButton,
					fragment.myRewardButton, fragment.myAnswerButton, fragment.myAttentionButton, fragment.myBuyButton, fragment.myCollectButton,
					fragment.myDraftsButton });
			fragment.openUrl("悬  赏");
			fragment.switchFragment(SightSeeingFragment.newInstance(10));
			ToastHelper.showToast(fragment.getActivity(), "press_reward_list");
			break;
		case R.id.bt_whole:
			fragment.highlightTab(fragment.wholeButton, new TextView[] { fragment.saleButton, fragment.rewardButton, fragment.mySaleButton,
					fragment.myRewardButton, fragment.myAnswerButton, fragment.myAttentionButton, fragment.myBuyButton, fragment.myCollectButton,
					fragment.myDraftsButton });
			fragment.openUrl("业务帮帮");
			fragment.switchFragment(SightSeeingFragment.newInstance());
			break;
		// This entry is in neither group, so the highlight of both groups is left unchanged.
		case R.id.tv_home_cloud:
			fragment.openUrl("商展云");
			fragment.switchFragment(WebFragment.newInstance("http://crs.company.example/Qqun.aspx?uid="));
			ToastHelper.showToast(fragment.getActivity(), "to_see_business_showbiz");
			break;
		}

	}

}
