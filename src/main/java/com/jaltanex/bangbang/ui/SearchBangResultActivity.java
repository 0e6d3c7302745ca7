/*
 * Runs a paged keyword search in one of two modes picked by the "which" extra: 10 uses
 * EngineerInfomationSearchAdapter and the "_engi" record store, and 20 uses BangBangSearchAdapter
 * and "_bang". onCreate fills the box from the "keyword" extra, wires the list, button and text
 * watcher, then searches once. Both adapters implement SearchPageLoader: refreshSearch restarts
 * from the first page and loadMoreSearch fetches the next. Each saves the keyword through the
 * activity's recordsDao before loading, so the switch must set recordsDao before any search.
 */
package com.jaltanex.bangbang.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.jaltanex.bangbang.utils.SearchRecordsDao;
import com.jaltanex.bangbang.widget.SearchRecordPopup;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;
import com.jaltanex.qd.widget.xlistview.XListView;

import net.tsz.afinal.annotation.view.ViewInject;
import com.jaltanex.bangbang.ui.bangentry.SightSeeingFragment$SaleOrRewardInforAdapter;
import android.widget.ListView;
import com.jaltanex.qd.adapter.InfoAdapter;

public class SearchBangResultActivity extends BaseActivity {

	@ViewInject(id = R.id.et_search_content)
	EditText searchEditText;
	@ViewInject(id = R.id.bt_search)
	Button searchButton;
	@ViewInject(id = R.id.lv_de)
	XListView resultList;

	CustomActionBarHelper actionBarHelper;

	protected String keyword;
	
	// 10：工程搜索，20：帮帮搜索
	SearchPageLoader adapter;

	Activity activity = this;

	int searchType = 0;

	SearchRecordPopup suggestionPopup;
	SearchRecordsDao recordsDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_bang_result);

		actionBarHelper = new CustomActionBarHelper(this);
		actionBarHelper.setLeftAsBackMode(null);

		// A missing extra falls back to 10, the engineering search.
		searchType = getIntent().getIntExtra("which", 10);
		keyword = getIntent().getStringExtra("keyword");

		searchEditText.setText(keyword);

		resultList.setPullLoadEnable(true);
		resultList.setPullRefreshEnable(true);
		resultList.setXListViewListener(new SearchResultListListener(this));

		searchButton.setOnClickListener(new SearchResultActionClickListener(
				this));

		searchEditText.addTextChangedListener(new SearchHistoryWatcher(this));

		switch (searchType) {
		case 10:
			actionBarHelper.setTitle("工程搜索");
			adapter = new EngineerInfomationSearchAdapter(this, activity,
					resultList);
			recordsDao = new SearchRecordsDao(activity, "_engi");
			break;
		case 20:
			actionBarHelper.setTitle("帮帮搜索");
			adapter = new BangBangSearchAdapter(this, activity, resultList);
			recordsDao = new SearchRecordsDao(activity, "_bang");
			break;
		}
		
		// search() runs after the switch because it goes through adapter, which in turn needs
		// recordsDao.
		initSuggestions();
		search();
	}

	private void initSuggestions() {
		suggestionPopup = new SearchRecordPopup(activity, searchEditText);
		suggestionPopup
				.setClearClickListener(new SearchHistoryClearListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A failing destroy is only printed, and super.onDestroy has already run by then.
		try{
			recordsDao.destroy();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public void search(){
		// The trimmed text decides, so blank or spaces-only input starts no search and leaves the
		// shown results as they are.
		if (!TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
			adapter.refreshSearch(searchEditText.getText().toString().trim());
		}
	}

	public static class BangBangSearchAdapter extends
			SightSeeingFragment$SaleOrRewardInforAdapter implements SearchPageLoader {
	
		/**
		 * Page number sent to SearchResultLoadTask; refreshSearch resets it to 1 and each
		 * loadMoreSearch adds one.
		 */
		int page = 1;

		XListView resultList;
		final SearchBangResultActivity activity2;

		public BangBangSearchAdapter(SearchBangResultActivity bangResultActivity, Activity activity, XListView listView) {
			super(activity, listView, null);
			activity2 = bangResultActivity;
			resultList = listView;
		}

		/**
		 * A failed save is only printed and the load still starts; the page goes as text, e.g.
		 * page 3 as "3".
		 */
		public void loadPage(final String keyword) {
			try{
				activity2.recordsDao.save(keyword);
			}catch(Exception e){
				e.printStackTrace();
			}
			new SearchResultLoadTask(this, keyword, String.valueOf(page))
					.execute();
		}

		@Override
		public void refreshSearch(String keyword) {
			// 清空已有结果，从第一页重新搜索。
			getItems().clear();
			page = 1;
			loadPage(keyword);
		}

		/**
		 * After a refresh on page 1, two load-more pulls request pages 2 and then 3.
		 */
		@Override
		public void loadMoreSearch(String keyword) {
			// 获取下一页数据。
			page = page + 1;
			loadPage(keyword);
		}
	}

	/**
	 * Adapter for mode 10. Auto-load is turned off, so rows appear only through refreshSearch and
	 * loadMoreSearch, which reset or advance the InfoAdapter page before querying.
	 */
	public static class EngineerInfomationSearchAdapter extends InfoAdapter implements
	SearchPageLoader { 
	
		final SearchBangResultActivity owner;
		Activity activity3;

		private ListView listView2;

		public EngineerInfomationSearchAdapter(SearchBangResultActivity searchBangResultActivity, Activity activity,
				ListView listView) {
			super(activity, listView);
			owner = searchBangResultActivity;
			activity3 = activity;
			listView2 = listView;
			listView2.setOnItemClickListener(new EngineerInfoItemClickListener(
					this, searchBangResultActivity, activity));
			setAutoLoad(false); // 禁止初始化自动加载
		}

		/**
		 * Both refreshData and fetchMore only stop the list and disable further loading with the
		 * "no more" text; the cast holds because onCreate passes an XListView.
		 */
		@Override
		public void refreshData() {
			((XListView) listView2).stopAndDisableLoadMore("没有更多了");
		}

		public void saveAndSearch(String keyword){
			try{
				owner.recordsDao.save(keyword);
			}catch(Exception e){
				e.printStackTrace();
			}
			queryEngineers(keyword);
		}

		@Override
		public void fetchMore() {
			((XListView) listView2).stopAndDisableLoadMore("没有更多了");
		}

		@Override
		public void refreshSearch(String keyword) {
			clearInfos();
			resetPage();
			saveAndSearch(keyword);
		}

		@Override
		public void loadMoreSearch(String keyword) {
			nextPage();
			saveAndSearch(keyword);
		}

		/**
		 * Passes a fixed 3 and the keyword to InfoAdapter.loadMore.
		 */
		public void queryEngineers(String keyword) {
			super.loadMore(3, keyword);
		}
	}
}
