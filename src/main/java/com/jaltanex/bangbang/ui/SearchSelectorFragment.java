/*
 * Search entry page with two tabs, engineering (which 10) and bang (which 20), a keyword box and a
 * search button. The opening tab comes from the "from" argument that newInstance stores. Creating
 * the view starts the hot-word and search-type tasks, and switching tabs starts a new hot-word
 * load. searchMode, which this class only reads, picks the search path: 1 opens
 * SearchBangResultActivity straight away, and 2 first opens ForceMakeUpActivity. An OK result for
 * request 5000 then opens the results with the current tab and the trimmed keyword.
 */
package com.jaltanex.bangbang.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.jaltanex.bangbang.ui.bangentry.ForceMakeUpActivity;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseFragment;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class SearchSelectorFragment extends BaseFragment implements View.OnClickListener {

	@ViewInject(id = R.id.bt_engineer_info)
	Button engineerButton;
	@ViewInject(id = R.id.bt_bang_info)
	Button bangButton;
	@ViewInject(id = R.id.et_search_content)
	EditText searchEditText;
	@ViewInject(id = R.id.bt_search)
	Button searchButton;
	@ViewInject(id = R.id.fl_main_keywords)
	ViewGroup keywordContainer;
	
	Activity activity = null;

	int searchMode;

	/**
	 * Stays 10 when no arguments are set; if arguments exist but lack "from", getInt gives 0 and
	 * no tab is highlighted.
	 */
	int which = 10;

	public static SearchSelectorFragment newInstance(int fromIndex) {
		SearchSelectorFragment f = new SearchSelectorFragment();

		Bundle args = new Bundle();
		args.putInt("from", fromIndex);
		f.setArguments(args);

		return f;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			this.which = getArguments().getInt("from");
		} 
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View viewGroup = LayoutInflater.from(getActivity()).inflate(
				R.layout.activity_search_selector, container, false);
		// Fields are injected from this view here, so this must come before the listener calls
		// that use the buttons.
		FinalActivity.initInjectedView(this, viewGroup);

		activity = getActivity();
		// 切换按钮及搜索按钮
		bangButton.setOnClickListener(this);
		engineerButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		
		switch(which){
		case 10:
			selectTab(engineerButton, bangButton);
			break;
		case 20:
			selectTab(bangButton, engineerButton);
			break;
		}
		
		loadData();

		return viewGroup;
	}

	private void loadData() {
		new HotWordLoadTask(this).execute();
		new SearchTypeCheckTask(this).execute();
	}

	/**
	 * The selected button gets the pressed background and white text; every button in others gets
	 * the normal background and black text.
	 */
	private void selectTab(Button selected, Button... others) {
		selected.setBackgroundResource(R.drawable.bt_bang_search_radio_pressed);
		selected.setTextColor(this.getResources().getColor(R.color.white));
		for (Button button : others) {
			button.setBackgroundResource(R.drawable.bt_bang_search_radio_normal);
			button.setTextColor(this.getResources().getColor(R.color.black));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 5000 && resultCode == Activity.RESULT_OK) {
			// The keyword is read from the box when the result arrives, not when search was
			// tapped.
			startActivity(new Intent(activity, SearchBangResultActivity.class)
					.putExtra("which", which).putExtra("keyword",
							searchEditText.getText().toString().trim()));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_engineer_info:
			selectTab(engineerButton, bangButton);
			which = 10;
			
			// 获取并加载热词
			new HotWordLoadTask(this).execute();
			// Clears the keyword container right after starting the load for the new tab.
			keywordContainer.removeAllViews();
			
			break;
		case R.id.bt_bang_info:
			selectTab(bangButton, engineerButton);
			which = 20;
			
			new HotWordLoadTask(this).execute();
			keywordContainer.removeAllViews();
			
			break;
		case R.id.bt_search:
			// The check uses the untrimmed text while the extra carries the trimmed text; with
			// searchMode neither 1 nor 2, nothing happens.
			if (!TextUtils.isEmpty(searchEditText.getText().toString())) {
				if (searchMode == 1) {
					startActivity(new Intent(activity,
							SearchBangResultActivity.class).putExtra("which",
							which).putExtra("keyword",
							searchEditText.getText().toString().trim()));
				} else if (searchMode == 2) {
					startActivityForResult(new Intent(activity,
							ForceMakeUpActivity.class).putExtra("origin",
							"SearchSelectorActivity"), 5000);
				}
			}
			break;
		}
	}
}
