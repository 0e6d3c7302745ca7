/*
 * Main list screen: a view pager with fixed tabs whose pages are three fragments created up front,
 * a local engineer list for the last known city, a nationwide list and a web page. onCreateView
 * creates the fragments, registers them with the application under fixed keys, then builds the
 * pager adapter with this fragment and binds the tabs to the pager.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.astuetz.viewpager.extensions.FixedTabsView;
import com.astuetz.viewpager.extensions.example.adapter.ScrollingTabsAdapter;
import com.baidu.mobstat.StatService;
import com.jaltanex.resources.R;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.jaltanex.qd.util.LocationHelper;
import com.jaltanex.qd.widget.CustomActionBarHelper;
import com.jaltanex.qd.widget.InnerViewPager;

public class FragmentMainList extends BaseFragment {

	public InnerViewPager contentPager;
	ScrollingTabsAdapter tabsAdapter;
	FixedTabsView tabsView;
	MainTabsAdapter pagerAdapter;
	CustomActionBarHelper actionBarHelper;
	/**
	 * Read once when the fragment object is constructed, so a later city change is not picked up
	 * until a new instance is made.
	 */
	String defaultArea = LocationHelper.lastCity;
	public EngineerListFragment localEngineerFragment = null;
	public EngineerListFragment nationalEngineerFragment = null;
	public WebFragment qqGroupFragment = null;
	CrApplication app = null;

	/**
	 * Uses none of its three parameters; it only attaches the adapter, opens the first page and
	 * sets a 4-pixel gap between pages.
	 */
	private void setupPager(int tabCount, int defaultForegroundColor, int defaultBackgroundColor) {
		contentPager.setAdapter(pagerAdapter);
		contentPager.setCurrentItem(0);
		contentPager.setPageMargin(4);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is forwarded to the web page fragment, which is null until onCreateView has
		// run.
		qqGroupFragment.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		app = (CrApplication) getActivity().getApplication();
		View rootView = inflater.inflate(R.layout.fragment_main, null);
		actionBarHelper = new CustomActionBarHelper(rootView, getActivity());
		actionBarHelper.setRightAsUserCenterMode(new MenuToggleClickListener(this));
		
		// 预载fragment
		localEngineerFragment = EngineerListFragment.newInstance(defaultArea);
		nationalEngineerFragment = EngineerListFragment.newInstance("全国");
		// The URL ends in a uid parameter, and WebFragment appends the account name to it before
		// loading.
		qqGroupFragment = WebFragment.newInstance("http://crs.service.example/Qqun.aspx?uid=");
		
		app.putFragment("EngListForLocal", localEngineerFragment);
		app.putFragment("EngListForCountry", nationalEngineerFragment);
		app.putFragment("QQGroup", qqGroupFragment);
		
		contentPager = (InnerViewPager) rootView.findViewById(R.id.pager);
		tabsView = (FixedTabsView) rootView.findViewById(R.id.scrolling_tabs);
		pagerAdapter = new MainTabsAdapter(this, getActivity().getSupportFragmentManager());
		setupPager(ScrollingTabsAdapter.mTitles.length, Color.BLACK, Color.WHITE);
		tabsAdapter = new ScrollingTabsAdapter(getActivity());
		tabsView.setAdapter(tabsAdapter);
		tabsView.setViewPager(contentPager);

		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(getActivity(), this.getClass().getSimpleName());
	}
	
	@Override
	public void onResume() {
		super.onResume();
		StatService.onPageStart(getActivity(), this.getClass().getSimpleName());
	}
}
