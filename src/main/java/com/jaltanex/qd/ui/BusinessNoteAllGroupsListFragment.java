/*
 * Fragment that shows business note groups as scrolling tabs over a view pager. On resume it loads
 * the groups if the shared static GroupTabAdapter.groups is still null, refreshes the pager and
 * queues RefreshGroupsRunnable on a five-thread pool; GroupListHandler receives work back from
 * those threads. The current page is saved to preferences on pause, and the pool is shut down in
 * onDestroy.
 */
package com.jaltanex.qd.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.astuetz.viewpager.extensions.ScrollingTabsView;
import com.jaltanex.resources.R;
import com.jaltanex.qd.adapter.GroupTabAdapter;
import com.jaltanex.qd.entity.BusinessNoteGroupName;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.jaltanex.qd.util.PreferenceStore;
import com.jaltanex.qd.util.network.NetworkUtil;
import com.jaltanex.qd.widget.InnerViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * The host activity must be a FragmentActivity. The current tab page is saved on every
 * pause.
 */
public class BusinessNoteAllGroupsListFragment extends BaseFragment {

	@ViewInject(id = R.id.pager)
	public InnerViewPager pager;
	@ViewInject(id = R.id.scrolling_tabs)
	ScrollingTabsView scrollingTabs;
	@ViewInject(id = R.id.bt_edit)
	Button editButton;

	List<BusinessNoteGroupName> groupNames = new ArrayList<BusinessNoteGroupName>();
	/**
	 * Host activity captured in onCreateView; getSupportFragmentManager needs it to be a
	 * FragmentActivity.
	 */
	FragmentActivity interceptor = null;

	GroupTabAdapter groupAdapter;
	GroupPagerAdapter pagerAdapter;

	/**
	 * Up to five tasks run at once, so loadThread and RefreshGroupsRunnable can run in parallel
	 * rather than one after the other.
	 */
	ExecutorService executor = Executors.newFixedThreadPool(5);
	Handler handler = new GroupListHandler(this);

	public static BusinessNoteAllGroupsListFragment newInstance() {
		BusinessNoteAllGroupsListFragment fragment = new BusinessNoteAllGroupsListFragment();
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {
		View rootView = LayoutInflater.from(getActivity()).inflate(
				R.layout.activity_business_note_list, parent, false);

		// A fragment gets no automatic injection, so the @ViewInject fields are filled here from
		// rootView and are null before this call.
		FinalActivity.initInjectedView(this, rootView);

		interceptor = getActivity();

		groupAdapter = new GroupTabAdapter(interceptor);
		pagerAdapter = new GroupPagerAdapter(this,
				interceptor.getSupportFragmentManager());

		scrollingTabs.setAdapter(groupAdapter);
		editButton.setOnClickListener(new BusinessNoteAddGroupClickListener(this));
		// Only a MainActivity host gets an edit action in its action bar; other hosts have only
		// editButton.
		if (interceptor instanceof MainActivity) {
			((MainActivity) interceptor).getActionBarHelper().setRightAsEdit(
					new AddGroupClickListener(this));
		}
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		PreferenceStore<Integer> pageLoader = new PreferenceStore<Integer>(
				interceptor);
		// Saved under "page", so with the third tab showing it stores 2.
		pageLoader.put("page", pager.getCurrentItem());
	}

	@Override
	public void onResume() {
		super.onResume();
		// Because groups is static and shared, a load already done by another screen is reused.
		if (GroupTabAdapter.groups == null) {
			executor.execute(groupAdapter.loadThread);
		}
		pagerAdapter.notifyDataSetChanged();
		executor.execute(new RefreshGroupsRunnable(this));

		// Shown on every resume while offline; the loading above is still queued.
		if (!NetworkUtil.isNetworkAvailable(interceptor)) {
			new AlertDialog.Builder(interceptor)
					.setTitle("网络不可用")
					.setMessage("当前没有接入的网络，是否到系统界面开启网络？")
					.setPositiveButton("确认", new OpenNetworkSettingsListener(this))
					.setNegativeButton("取消", new CancelNetworkDialogListener(this)).show();
		}

	}

	@Override
	public void onDestroy() {
		// shutdown lets tasks already submitted finish but accepts no new ones.
		executor.shutdown();
		super.onDestroy();
	}
}
