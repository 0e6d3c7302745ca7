/*
 * Hosts the main tabbed screen: a ViewPager of group tabs fed by GroupPagerAdapter, a tab strip
 * bound to it, a dropdown listing the same titles, and a publish button that opens a popup with
 * sale and reward buttons. The adapter's titles list is the shared state; addGroup, removeGroup
 * and the adapter's tasks change it and then rebind pager and tab strip. onCreate has to run
 * before onCreateView, since it sets activity and the popup's two click listeners that
 * onCreateView attaches.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.astuetz.viewpager.extensions.PagerSlidingTabStrip;
import com.jaltanex.bangbang.uihelper.GroupChooserMenu;
import com.jaltanex.bangbang.widget.ItemClickCallback;
import com.jaltanex.resources.R;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.jaltanex.qd.widget.InnerViewPager;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class SightSeeingFragment extends BaseFragment {
	GroupPagerAdapter pagerAdapter = null;
	@ViewInject(id = R.id.scrolling_tabs)
	PagerSlidingTabStrip tabStrip;
	@ViewInject(id = R.id.pager)
	InnerViewPager viewPager;
	@ViewInject(id = R.id.bt_go_to_publish)
	Button publishButton;
	@ViewInject(id = R.id.bt_dropdown_menu)
	Button dropdownButton;
	@ViewInject(id = R.id.customActionbar)
	ViewGroup actionBar;
	GroupChooserMenu chooserMenu;
	/**
	 * Static, so shared by every instance: newInstance() resets it to 0 and onCreate copies the
	 * type argument into it.
	 */
	static int currentType = 0;
	public static int selectedType = 0;
	/**
	 * The least wealth a user needs to publish a sale or a reward (MultiColorActivity uses the
	 * same 21).
	 */
	public static int tabType = 21;
	CrApplication app;
	/**
	 * Holds whatever getActivity returns at construction; onCreate replaces it with the attached
	 * activity, which onCreateView and showDropdownMenu use.
	 */
	Activity activity = getActivity();
	public static SightSeeingFragment newInstance() {
		SightSeeingFragment fragment = new SightSeeingFragment();
		Bundle args = new Bundle();
		currentType = 0;
		args.putInt("type", 0);
		fragment.setArguments(args);
		return fragment;
	}
	public static SightSeeingFragment newInstance(int param) {
		SightSeeingFragment fragment = new SightSeeingFragment();
		Bundle args = new Bundle();
		args.putInt("type", param);
		fragment.setArguments(args);
		return fragment;
	}

	private View.OnClickListener dropdownClickListener = new ShowPopupClickListener(this);
	boolean dropdownShown = false;
	public void showDropdownMenu(View anchor){
    	dropdownButton.setBackgroundResource(R.drawable.cb_dropdown_checked);
    	// A new menu is built on every open from the current titles, so added or removed groups
    	// show up in it.
    	chooserMenu = new GroupChooserMenu(activity, pagerAdapter.titles);
    	chooserMenu.setItemClickListener(chooserListener);
    	chooserMenu.getPopupWindow().setOnDismissListener(new PopupDismissListener(this));
    	chooserMenu.show(anchor);
    }
	ItemClickCallback chooserListener = new LabelFilterItemClickListener(this);

	
	public void addGroup(String groupTag){
    	// Rebinding the adapter and calling setViewPager again makes the tab strip redraw its tabs
    	// from the changed titles.
    	pagerAdapter.titles.add(groupTag);
		viewPager.setAdapter(pagerAdapter);
		tabStrip.setViewPager(viewPager);
		viewPager.invalidate();
		pagerAdapter.notifyDataSetChanged();
		// getCount is one past the last index; ViewPager clamps it, so the newly added tab at the
		// end is selected.
		viewPager.setCurrentItem(pagerAdapter.getCount());
    }
	
    public void removeGroup(String groupTag){
    	// Removes the first title equal to groupTag; an absent tag leaves the list unchanged, but
    	// the pager is still rebound.
    	pagerAdapter.titles.remove(groupTag);
    	viewPager.setAdapter(pagerAdapter);
		tabStrip.setViewPager(viewPager);
		viewPager.invalidate();
		pagerAdapter.notifyDataSetChanged();
		viewPager.setCurrentItem(pagerAdapter.getCount());
    }

	public SightSeeingFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (CrApplication)getActivity().getApplication();
		activity = getActivity();
		if (getArguments() != null) {
			currentType = getArguments().getInt("type");
		}
		rewardClickListener = new RewardPostNavAction(this, this.getActivity());
		saleClickListener = new SellInfoNavAction(this, this.getActivity());
		
	}

	private View.OnClickListener rewardClickListener, saleClickListener;
	PopupWindow popupWindow;
	public int userAmount;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, 
			Bundle savedInstanceState) {
		LayoutInflater m = LayoutInflater.from(activity.getApplicationContext());
		View view = m.inflate(R.layout.activity_sight_seeing, null);
		FinalActivity.initInjectedView(this, view);
		pagerAdapter = new GroupPagerAdapter(SightSeeingFragment.this, ((FragmentActivity) activity).getSupportFragmentManager());
		actionBar.setVisibility(View.GONE);
		viewPager.setAdapter(pagerAdapter);
		tabStrip.setIndicatorColor(Color.parseColor("#5091cf"));
		// The indicator is 5 dp converted to pixels, giving 10 px on a screen of density 2.
		tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 5, getResources()
						.getDisplayMetrics()));
		tabStrip.setViewPager(viewPager);
		ViewGroup contentView = (ViewGroup) m.inflate(R.layout.popupwindow_first_entry, null);
		Button btSaleInfo = (Button)contentView.findViewById(R.id.bt_popup_sale_info);
		Button btRewardInfo = (Button)contentView.findViewById(R.id.bt_popup_reward_info);
		btSaleInfo.setOnClickListener(saleClickListener);
		btRewardInfo.setOnClickListener(rewardClickListener);
		// The popup spans the full width and wraps its height; it gets a background drawable
		// because PopupWindow closes on outside touches only when it has one.
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.update();
		// userAmount stays 0 when no user detail is loaded.
		if (app.userDetail != null)
			userAmount = app.userDetail.Uamount;
		publishButton.setOnClickListener(new SightSeeingPopupListener(this, view));
		dropdownButton.setOnClickListener(dropdownClickListener);
		new BackgroundRefreshThread(this).start();
		return view;
	}

	@Override
	public void onPause(){
		super.onPause();
		// Dismissing on pause keeps the popup from staying on screen over another page.
		popupWindow.dismiss();
	}

}
