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

		// A missing "which" extra defaults to 10, the engineer search; 20 selects the bang search
		// and fixes the title, adapter and record store below.
		searchType = getIntent().getIntExtra("which", 10);
		keyword = getIntent().getStringExtra("keyword");

		searchEditText.setText(keyword);

		resultList.setPullLoadEnable(true);
		resultList.setPullRefreshEnable(true);
		resultList.setXListViewListener(new SearchResultListListener(this));

		searchButton.setOnClickListener(new SearchResultActionClickListener(
				this));

		searchEditText.addTextChangedListener(new SearchHistoryWatcher(this));

		// Only 10 and 20 assign the adapter and record store, and search() just below uses both,
		// so this switch must run before search().
		switch (searchType) {
		case 10:
			actionBarHelper.setTitle("工程搜索");
			adapter = new SearchBangResultActivity$EngineerInfomationSearchAdapter(this, activity,
					resultList);
			// Each mode builds its record store with its own suffix.
			recordsDao = new SearchRecordsDao(activity, "_engi");
			break;
		case 20:
			actionBarHelper.setTitle("帮帮搜索");
			adapter = new SearchBangResultActivity$BangBangSearchAdapter(this, activity, resultList);
			recordsDao = new SearchRecordsDao(activity, "_bang");
			break;
		}
		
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
		// A failure while destroying the record store is only logged, so onDestroy always
		// completes.
		try{
			recordsDao.destroy();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Text that is empty or only whitespace starts nothing. Otherwise the trimmed text is both
	 * searched and saved as a record.
	 */
	public void search(){
		if (!TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
			adapter.refreshSearch(searchEditText.getText().toString().trim());
		}
	}

}
