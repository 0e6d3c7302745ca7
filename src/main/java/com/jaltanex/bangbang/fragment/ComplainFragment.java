/*
 * Lists complaint notices in a pull-to-refresh list backed by MySystemReportListAdapter.
 * onCreateView finds the views and builds the adapter on page 1 over this fragment's notices list.
 * onActivityCreated attaches the adapter and triggers the first load. It also gives the item
 * clicks and pull events to listeners built with this fragment.
 */
package com.jaltanex.bangbang.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltanex.bangbang.entity.SimpleNotice;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.jaltanex.qd.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;

public class ComplainFragment extends BaseFragment{
	/**
	 * Static, so these two view references are shared by every instance and overwritten by each
	 * onCreateView.
	 */
	static XListView listView;
	static ViewGroup loadingBlock ;
	MySystemReportListAdapter adapter;
	/**
	 * The adapter holds this same list, so changes it makes show up here too.
	 */
	List<SimpleNotice> notices = new ArrayList<SimpleNotice>();
	public static ComplainFragment newInstance() {
		ComplainFragment fragment = new ComplainFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		listView.setAdapter(adapter);
		adapter.loadData();
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setOnItemClickListener(new ComplainItemClickListener(this));
		listView.setXListViewListener(new ComplainListListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_complain, container, false);
		listView = (XListView) view.findViewById(R.id.lv_system_complain);
		loadingBlock = (ViewGroup) view.findViewById(R.id.fl_pb1);
		FinalActivity.initInjectedView(this, view);
		adapter = new MySystemReportListAdapter(getActivity(),notices, 1);
		return view;
	}
}
