package com.jaltanex.bangbang.ui;

import android.os.Bundle;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;

/**
 * Hosts SearchSelectorFragment for the callers that open the search as a screen; the int extra
 * "from" picks the tab (10 engineering, 20 bang). ForceMakeUpActivity knows it as the origin
 * "SearchSelectorActivity".
 */
public class SearchSelectorActivity extends BaseActivity {
	CustomActionBarHelper actionBarHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bang_search_selector);
		actionBarHelper = new CustomActionBarHelper(this);
		actionBarHelper.setLeftAsBackMode(null);
		actionBarHelper.setTitle("搜索");
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fl_search_selector,
						SearchSelectorFragment.newInstance(getIntent().getIntExtra("from", 10)))
				.commitAllowingStateLoss();
	}
}
