/*
 * Hosts the system-warning list. onCreateView inflates the layout and stores the list view and
 * loading block in static fields. It also builds the adapter over noticeList, starting at page 1.
 * onActivityCreated clears that list, enables pull-to-load and pull-to-refresh, and attaches the
 * item listener, the list listener and the adapter. It then triggers the first load with reload.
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

public class WarningFragment extends BaseFragment {

	/**
	 * Static, so each instance's onCreateView overwrites the value seen by every instance and by
	 * other classes in the package.
	 */
	static ViewGroup loadingBlock;

	static XListView listView;
	List<SimpleNotice> noticeList = new ArrayList<SimpleNotice>();
	public static WarningFragment newInstance() {
		WarningFragment fragment = new WarningFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}
	WarningFragment$MySystemWarningListAdapter adapter;

	public WarningFragment() {
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Clearing noticeList also empties the adapter's data, because both hold the same list
		// object.
		noticeList.clear();
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setOnItemClickListener(new SystemNoticeItemClickListener(this));
		listView.setXListViewListener(new WarningListViewListener(this));
		listView.setAdapter(adapter);
		adapter.reload();
	}

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_warning, container, false);
		listView = (XListView) view.findViewById(R.id.lv_system_warning);
		loadingBlock = (ViewGroup) view.findViewById(R.id.fl_pb2);
		FinalActivity.initInjectedView(this, view);
		adapter = new WarningFragment$MySystemWarningListAdapter(getActivity(),noticeList,1);
		return view;
	}

}
