package com.jaltanex.bangbang.ui;

import android.app.Activity;
import android.widget.ListView;

import com.jaltanex.qd.adapter.InfoAdapter;
import com.jaltanex.qd.widget.xlistview.XListView;

public class SearchBangResultActivity$EngineerInfomationSearchAdapter extends InfoAdapter implements
SearchPageLoader { 
	
	final SearchBangResultActivity owner;
	Activity activity3;

	private ListView listView2;

	public SearchBangResultActivity$EngineerInfomationSearchAdapter(SearchBangResultActivity searchBangResultActivity, Activity activity,
			ListView listView) {
		super(activity, listView);
		owner = searchBangResultActivity;
		activity3 = activity;
		listView2 = listView;
		listView2.setOnItemClickListener(new EngineerInfoItemClickListener(
				this, searchBangResultActivity, activity));
		// With auto-load off, nothing is fetched until refreshSearch supplies a keyword.
		setAutoLoad(false); // 禁止初始化自动加载
	}

	/**
	 * The base pull-to-refresh and load-more actions only stop loading and show the end footer.
	 * Paging goes through refreshSearch and loadMoreSearch instead. The cast requires the list to
	 * be an XListView.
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
		// Old results and the page count are cleared first, so a new keyword starts from its first
		// page.
		clearInfos();
		resetPage();
		saveAndSearch(keyword);
	}

	@Override
	public void loadMoreSearch(String keyword) {
		nextPage();
		saveAndSearch(keyword);
	}

	public void queryEngineers(String keyword) {
		super.loadMore(3, keyword);
	}
}
