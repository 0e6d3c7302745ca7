/*
 * Shows search results filtered by area, sort and stage in a list with pull-to-refresh and
 * load-more. Each of three tab buttons opens a drop-down popup holding a chooser view and marks
 * itself pressed. loadData passes the filter strings and the page number held here to the adapter.
 * onRefresh goes back to page 1 and clears the list, onLoadMore moves one page on, and tapping a
 * result opens DetailActivity for it.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.adapter.InfoAdapter;
import com.jaltanex.qd.entity.EngineeringInfo;
import com.jaltanex.qd.ui.DetailActivity;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.jaltanex.qd.widget.PopupFilterController;
import com.jaltanex.qd.widget.module.advancefilter.SortChooserViewController;
import com.jaltanex.qd.widget.module.advancefilter.StageChooserViewController;
import com.jaltanex.qd.widget.xlistview.XListView;
import com.jaltanex.qd.util.Logger;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 搜索过滤结果页面
 */
public class AdvancedFilterFragment extends BaseFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener, XListView.IXListViewListener {
	@ViewInject(id=R.id.bt_area)
	Button areaButton;
	@ViewInject(id=R.id.bt_sort)
	Button sortButton;
	@ViewInject(id=R.id.bt_stage)
	Button stageButton;
	@ViewInject(id=R.id.lv_results)
	XListView resultList;
	
	PopupFilterController popupController;
	InfoAdapter adapter;
	/**
	 * pressedBackground is applied when a tab's popup opens; setNormalBackground restores
	 * normalBackground.
	 */
	int normalBackground = R.drawable.bt_filter_tab_button_normal;
	int pressedBackground = R.drawable.bt_filter_tab_button_pressed;
	/**
	 * The filters start empty, and loadData sends all three with the current page.
	 */
	String areaFilter = "";
	String sortFilter = "";
	String stageFilter = "";

	/**
	 * One-based page index: onRefresh sets it to 1 and each onLoadMore adds 1 before loading, so
	 * two load-mores after a refresh request page 3.
	 */
	int page=1;
	/**
	 * Use this factory method to create a new instance of
	 * this fragment.
	 *
	 * @return A new instance of fragment AdvancedFilterFragment.
	 */
	public static AdvancedFilterFragment newInstance() {
		AdvancedFilterFragment fragment = new AdvancedFilterFragment();
		return fragment;
	}

	protected void loadData() {
		adapter.loadWithFilters(page,areaFilter,sortFilter,stageFilter);
	}
	/**
	 * 设置选中时的背景
	 */
	private void setPressedBackground(View v) {
		v.setBackgroundResource(pressedBackground);
	}
	/**
	 * 设置默认的背景
	 */
	void setNormalBackground(View v) {
		v.setBackgroundResource(normalBackground);
	}
	public void log(String msg){
		Logger.debug("AdvancedFilterFragment", msg);
	}

	public AdvancedFilterFragment() {
		// Required empty public constructor
	}

	
	
	@Override
	public void onClick(View v) {
		// Every click builds all three chooser views. The switch hands one of them to a popup
		// controller, with an index from 0 to 2 and the pressed button as its anchor.
		SortChooserViewController sortChooserViewController = new AdvancedFilterSortChooser(this, getActivity());
		StageChooserViewController stageChooserViewController = new AdvancedFilterStageChooser(this, getActivity());
		ViewGroup rootCityChooserView = new AdvancedFilterCityChooser(this, getActivity()).getViewRoot();
		ViewGroup sortView = sortChooserViewController.getViewRoot();
		ViewGroup stageview = stageChooserViewController.getViewRoot();
		
		switch (v.getId()) {
		
		case R.id.bt_area:
			setPressedBackground(v);
			popupController = new AdvancedFilterSortPopupController(this,
					getActivity(),rootCityChooserView,0,v);
			break;
		case R.id.bt_sort:
			setPressedBackground(v);
			popupController = new AdvancedFilterStagePopupController(this, getActivity(),sortView,1, v);
			break;
		case R.id.bt_stage:
			setPressedBackground(v);
			popupController = new AdvancedFilterAreaPopupController(this, getActivity(), stageview, 2, v);
			break;

		default:
			break;
		}
		popupController.showPopupMenuAsDropDown(v);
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
		View rootView = inflater.inflate(R.layout.fragment_advanced_filter, container,false);
		// Injection must run on the inflated root before any @ViewInject field is read; until then
		// the buttons and resultList are null.
		FinalActivity.initInjectedView(this, rootView);
		// Built only now, so the adapter gets the injected resultList.
		adapter = new AdvancedFilterAdapter(this,getActivity(),resultList);
		areaButton.setOnClickListener(this);
		sortButton.setOnClickListener(this);
		stageButton.setOnClickListener(this);
		resultList.setAdapter(adapter);
		// Both pull gestures are enabled: pulling down calls onRefresh and pulling up calls
		// onLoadMore through this fragment as listener.
		resultList.setPullLoadEnable(true);
		resultList.setPullRefreshEnable(true);
		resultList.setXListViewListener(this);
		resultList.setOnItemClickListener(this);
		// Starts the first load as page 1 with the current, initially empty, filters.
		onRefresh();
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ListView lv = (ListView) parent;
		EngineeringInfo info = (EngineeringInfo) lv
				.getItemAtPosition(position);
		// The host activity starts DetailActivity with request code 2000, so the result goes to
		// the activity, and the item's newsid and title are passed along.
		getActivity().startActivityForResult(
				new Intent(getActivity(), DetailActivity.class)
						.putExtra("newsid", info.getNewsid()).putExtra("title",
								info.getTitle()), 2000);
	}

	@Override
	public void onLoadMore() {
		page++;
		loadData();
	}

	@Override
	public void onRefresh() {
		page = 1;
		// The adapter's items are cleared first, then page 1 is requested.
		adapter.clearInfos();
		loadData();
	}
	
	
	

}
