/*
 * Shows the engineering news list for one city, with an ad banner header, pull-to-refresh and
 * tap-through to DetailActivity. onCreateView inflates the views and creates the PreferenceStore
 * cache. onActivityCreated then wires up the list and, when online, loads page 0 for the city;
 * offline, it shows the cached list and a no-network tip. It also registers a connectivity
 * receiver, which onDestroyView removes. onStop and onSaveInstanceState write the current list to
 * the cache, and onViewStateRestored puts it back at the saved first visible position.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.jaltanex.resources.R;
import com.jaltanex.qd.adapter.InfoAdapter;
import com.jaltanex.qd.entity.EngineeringInfo;
import com.jaltanex.qd.ui.DetailActivity;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.jaltanex.qd.widget.xlistview.XListView;
import com.jaltanex.qd.util.PreferenceStore;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.util.network.NetworkUtil;

import java.util.List;

import org.taptwo.android.widget.FlowViewPager;

public class EngineerListFragment extends BaseFragment  implements 
		AdapterView.OnItemClickListener {
	XListView listView;
	/**
	 * Key that newInstance and onCreate share for the city argument.
	 */
	public static String cityKey = "city";
	View headerView;
	String city;
	InfoAdapter adapter;
	View progressBar;
	/**
	 * List cache keyed by the city. onStop and onSaveInstanceState write it, and offline startup
	 * and onViewStateRestored read it.
	 */
	PreferenceStore<List<EngineeringInfo>> cache;
	View rootView;
	public TextView tipView;

	Handler uiHandler = new EngineerListBannerHandler(this);

	/**
	 * 顶部广告栏图片
	 */
	FlowViewPager adPager;
	
	public static String[] adUrls = { "http://app.adhost.example/ad/a1.jpg",
			"http://app.adhost.example/ad/a2.jpg", "http://app.adhost.example/ad/a3.jpg" };
	
	private Thread refreshThread;
	
	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @return A new instance of fragment EngineerListFragment.
	 */
	public static EngineerListFragment newInstance(String city) {
		EngineerListFragment fragment = new EngineerListFragment();
		Bundle args = new Bundle();
		args.putString(cityKey, city);
		fragment.setArguments(args);
		return fragment;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		listView = (XListView) rootView.findViewById(R.id.list);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		tipView = ((TextView) rootView.findViewById(R.id.tv_tip));
		listView.setOnItemClickListener(this);
		adapter = new EngineerListInfoAdapter(this, getActivity(), listView);
		Log.e("outState", "onActivityCreated");
		if (!NetworkUtil.isNetworkAvailable(getActivity())) {
			progressBar.setVisibility(View.GONE);
			// Offline, the city's cached list fills the adapter directly; with no cache, the list
			// stays empty behind the tip.
			if (cache.get(city) != null) {
				adapter.infos = cache.get(city);
				adapter.notifyDataSetChanged();
			}

			tipView.setVisibility(View.VISIBLE);
			tipView.setText("没有开启网络");
		} else {
			// The ad banner header is added only when online, and before setAdapter below, which
			// older ListView versions require.
			listView.addHeaderView(headerView);
			tipView.setVisibility(View.GONE);
			adapter.loadRefresh(0, city);
		}
		IntentFilter filter = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
		// Registered on each onActivityCreated and unregistered in onDestroyView, so the two calls
		// stay paired for each view.
		getActivity().registerReceiver(networkReceiver, filter);
		listView.setAdapter(adapter);
		listView.setXListViewListener(new EngineerListRefreshListener(this));
		// support-v4 r7 has no onViewStateRestored callback; newer versions call it right here.
		// Online, the first page that loadRefresh brings is the list, not added to the cached one.
		if (!NetworkUtil.isNetworkAvailable(getActivity())) {
			onViewStateRestored(savedInstanceState);
		}

	}

	BroadcastReceiver networkReceiver  = new NetworkChangeReceiver(this);

	@Override
	public void onDestroyView() {
		getActivity().unregisterReceiver(networkReceiver);
		super.onDestroyView();
	}

	public EngineerListFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are required, as newInstance sets them, because getArguments() is read here
		// without a null check.
		city = getArguments().getString(cityKey);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Built here, before onActivityCreated reads it; entries are stored under the city key in
		// the store named saver.
		cache = new PreferenceStore<List<EngineeringInfo>>(getActivity(),
				"saver");
		rootView = inflater.inflate(R.layout.fragment_list, null);

		headerView = LayoutInflater.from(
				getActivity().getApplicationContext()).inflate(
				R.layout.header_ad_bar, null);

	
		progressBar = rootView.findViewById(R.id.pb);
		adPager = (FlowViewPager) headerView
				.findViewById(R.id.viewpager_index_pictures);
		adPager.setAdapter(new EngineerBannerAdapter(this,
				getActivity()));
		return rootView;
	}



	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {		
			Logger.error(this, "点击项目序号："+position);
			ListView lv = (ListView) parent;
			EngineeringInfo info = (EngineeringInfo) lv
					.getItemAtPosition(position);
			// A row with no item behind it, such as a header added without data, returns null and
			// is ignored.
			if (info == null) {
				return;
			}
			adapter.notifyDataSetChanged();
			getActivity().startActivityForResult(
					new Intent(getActivity(), DetailActivity.class)
							.putExtra("newsid", info.getNewsid()).putExtra("title",
									info.getTitle()), 2000);

	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(getActivity(),getClass().getSimpleName());
		try {
			if (refreshThread != null && !refreshThread.isInterrupted()) {
				refreshThread.interrupt();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page statistics are paired by the class's simple name: start here, end in onPause.
		StatService.onPageStart(getActivity(),getClass().getSimpleName());	

	}

	@Override
	public void onSaveInstanceState(Bundle arg0) {

		super.onSaveInstanceState(arg0);
		// The old entry is removed first, so an empty list caches nothing and saves no position.
		// For example, 25 rows with row 10 at the top store all 25 items and position 10.
		cache.remove(city);
		// 获取当前显示数据的第一个列表项所对应的数据在位置
		int visiblePosition = listView.getFirstVisiblePosition();
		// 判断adapter.infos是否有效
		if (adapter.getInfos().size() > 0) {
			cache.put(city, adapter.getInfos());
			arg0.putInt("firstVisiblePosition", visiblePosition);
		}

	}

	@Override
	public void onStop() {
		super.onStop();
		Log.d("kv_list","记录当前列表");
		// The list is stored on every stop, even when empty, unlike in onSaveInstanceState.
		cache.put(city, adapter.getInfos());//缓存当前显示的列表数据


	}

	/**
	 * Restores the cached list when it has rows and scrolls to the saved first visible position,
	 * or to 0 when there is no saved state. An empty or missing cache leaves the adapter
	 * untouched.
	 */
	public void onViewStateRestored(Bundle savedInstanceState) {
		int firstVisiblePosition = 0;
		if (savedInstanceState != null) {
			firstVisiblePosition = savedInstanceState
					.getInt("firstVisiblePosition");
		}
		if (cache.get(city) != null) {
			List<EngineeringInfo> temp = cache.get(city);
			if (temp.size() > 0) {
				adapter.setInfos(temp);
				listView.setSelection(firstVisiblePosition);
			}
		}
	}



	Handler handler = new Handler();
	
	int pageIndex = 0;



}
