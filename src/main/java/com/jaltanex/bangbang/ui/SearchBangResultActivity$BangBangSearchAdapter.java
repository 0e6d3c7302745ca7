package com.jaltanex.bangbang.ui;

import android.app.Activity;

import com.jaltanex.bangbang.ui.bangentry.SightSeeingFragment$SaleOrRewardInforAdapter;
import com.jaltanex.qd.widget.xlistview.XListView;

public class SearchBangResultActivity$BangBangSearchAdapter extends
		SightSeeingFragment$SaleOrRewardInforAdapter implements SearchPageLoader {
	
	/**
	 * Pages are counted from 1. refreshSearch resets the count, and loadMoreSearch raises it
	 * before loading.
	 */
	int page = 1;

	XListView resultList;
	final SearchBangResultActivity activity2;

	public SearchBangResultActivity$BangBangSearchAdapter(SearchBangResultActivity bangResultActivity, Activity activity, XListView listView) {
		super(activity, listView, null);
		activity2 = bangResultActivity;
		resultList = listView;
	}

	/**
	 * If saving the keyword fails, the error is only logged and the page still loads. The page
	 * number is sent as a string.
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

	@Override
	public void loadMoreSearch(String keyword) {
		// 获取下一页数据。
		page = page + 1;
		loadPage(keyword);
	}
}
