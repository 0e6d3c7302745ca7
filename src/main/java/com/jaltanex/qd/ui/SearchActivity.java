/*
 * onCreate sets the search layout, the title and a back listener. It then hands the search itself
 * to helper classes: a history adapter that feeds the autocomplete drop-down, an editor-action
 * listener for the keyboard's action key, and a click listener for the search button.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 搜索：输入关键词（下拉显示搜索历史），搜索后打开 SearchResultActivity
 */
public class SearchActivity extends BaseActivity {

	@ViewInject(id = R.id.et_search)
	AutoCompleteTextView searchInput;
	@ViewInject(id = R.id.bt_search)
	Button searchButton;
	CustomActionBarHelper actionBar;
	SearchHistoryAdapter historyAdapter;
	Activity context = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);

		actionBar = new CustomActionBarHelper(context);
		actionBar.setTitle("搜索");
		actionBar.setLeftAsBackMode(new SearchBackClickListener(this));

		// The adapter must exist before setAdapter below, and it is built with the input view it
		// serves.
		historyAdapter = new SearchHistoryAdapter(this, context, searchInput);
		searchInput.setAdapter(historyAdapter);
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchButton.setOnClickListener(new SearchButtonClickListener(this));
	}

}
