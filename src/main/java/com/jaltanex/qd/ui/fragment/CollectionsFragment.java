package com.jaltanex.qd.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.adapter.InfoAdapter;
import com.jaltanex.qd.ui.base.BaseFragment;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 收藏列表
 */
public class CollectionsFragment extends BaseFragment {
	@ViewInject(id=R.id.list)
	ListView listView;
	/**
	 * Use this factory method to create a new instance of
	 * this fragment.
	 *
	 * @return A new instance of fragment CollectionsFragment.
	 */
	public static CollectionsFragment newInstance() {
		CollectionsFragment fragment = new CollectionsFragment();
		// The bundle is empty but present, so getArguments() is not null for instances made here.
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}
	/**
	 * Built in onCreateView and used again in onStart.
	 */
	public InfoAdapter adapter;

	public CollectionsFragment() {
		// Required empty public constructor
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
		View view=inflater.inflate(R.layout.activity_collections, container, false);
		listView=(ListView) view.findViewById(R.id.list);
		adapter = new CollectionsInfoAdapter(this,getActivity(),listView);
		listView.setOnItemClickListener(new CollectionItemClickListener(this));
		listView.setAdapter(adapter);
		
		return view;
	}

	@Override
	public void onStart() {
		// Reloads on every start, so coming back from another screen shows the collections fresh.
		super.onStart();
		adapter.loadInfos();
	}

	

}
