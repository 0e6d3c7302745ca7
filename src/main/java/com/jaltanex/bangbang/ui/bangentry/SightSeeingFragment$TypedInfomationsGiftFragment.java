/*
 * Shows one group's sale-or-reward items as a pull-to-refresh XListView. newInstance stores the
 * group title in the arguments, onCreate copies it into group, and onCreateView builds the list,
 * its adapter for that group and a GiftListListener, then loads page one. The listener reaches
 * listAdapter through this fragment, so pull gestures rely on onCreateView having set it.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.jaltanex.qd.widget.xlistview.XListView;
import com.jaltanex.qd.widget.xlistview.XListView.IXListViewListener;

public class SightSeeingFragment$TypedInfomationsGiftFragment extends BaseFragment {
	
	/**
	 * Argument key under which newInstance stores the group title.
	 */
	private static String GROUP_ARG = "group";
	public String group;
	ViewGroup progressLayer;
	SightSeeingFragment$SaleOrRewardInforAdapter listAdapter;
	public static SightSeeingFragment$TypedInfomationsGiftFragment newInstance(String group) {
		SightSeeingFragment$TypedInfomationsGiftFragment fragment = new SightSeeingFragment$TypedInfomationsGiftFragment();
		Bundle args = new Bundle();
		args.putString(GROUP_ARG, group);
		fragment.setArguments(args);
		return fragment;
	}
	
	public SightSeeingFragment$TypedInfomationsGiftFragment() {
		
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, group stays null and the adapter is built with a null group.
		if (getArguments() != null) {
			group = getArguments().getString(GROUP_ARG);
		}
	}
	
	private IXListViewListener refreshListener = new GiftListListener(this);
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated list is wrapped in a FrameLayout made on the application context, and that
		// frame is the view returned.
		FrameLayout content = new FrameLayout(getActivity().getApplicationContext());
		LayoutInflater m = LayoutInflater.from(getActivity().getApplicationContext());
		View view = m.inflate(R.layout.listview_bang_init, null);
		XListView listView = (XListView)view.findViewById(R.id.listview);
		progressLayer = (ViewGroup) view.findViewById(R.id.progress_layer);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(refreshListener);
		content.addView(view);
		listAdapter = new SightSeeingFragment$SaleOrRewardInforAdapter(getActivity(), listView, group, progressLayer);
		listView.setAdapter(listAdapter);
		// Starts loading page one at once, before the view is attached.
		listAdapter.refresh();
		injectAvatar(LoginChecker.getUidInt());
		return content;
	}
	

}
