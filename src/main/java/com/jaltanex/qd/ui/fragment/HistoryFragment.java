/*
 * Shows the browsing history in a list through HistoryInfoAdapter and keeps a receiver for the
 * history broadcast action, registered when the view is built and unregistered when the fragment
 * is destroyed.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.adapter.InfoAdapter;
import com.jaltanex.qd.ui.base.BaseFragment;

public class HistoryFragment extends BaseFragment {
	public InfoAdapter historyAdapter;
	ListView listView;
	public BroadcastReceiver historyReceiver = new HistoryReceiver(this);

	/**
	 * Arguments are an empty bundle, so getArguments in onCreate is non-null but carries nothing.
	 */
	public static HistoryFragment newInstance() {
		HistoryFragment fragment = new HistoryFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	public HistoryFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.activity_collections, container, false);
		listView = (ListView) rootView.findViewById(R.id.list);
		historyAdapter = new HistoryInfoAdapter(this, getActivity(), listView);
		// Registered against the activity, so it must be unregistered on that same activity, as
		// onDestroy does.
		getActivity().registerReceiver(this.historyReceiver, new IntentFilter("com.17heli.history"));
		listView.setOnItemClickListener(new HistoryItemClickListener(this));
		listView.setAdapter(historyAdapter);
		// Starts loading the first page right after the adapter is attached.
		historyAdapter.loadInfoPage();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(this.historyReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
