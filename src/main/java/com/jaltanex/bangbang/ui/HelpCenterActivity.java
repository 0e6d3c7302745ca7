/*
 * Shows the help entries in an expandable list backed by HelpCenterExpandableAdapter, with the
 * action bar's left button set to back.
 */
package com.jaltanex.bangbang.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ExpandableListView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;

public class HelpCenterActivity extends BaseActivity {

	CustomActionBarHelper actionBarHelper;
	@ViewInject(id = R.id.expandable_lv_helps)
	ExpandableListView helpList;
	/**
	 * This is assigned when the instance is constructed, so it is already set when onCreate passes
	 * it to the action bar helper.
	 */
	Activity activity = this;
	private HelpCenterExpandableAdapter adapter;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_center);
		
		actionBarHelper = new CustomActionBarHelper(activity);
		// A null listener is passed here, so no custom close callback is registered.
		actionBarHelper.setLeftAsBackMode(null);
		adapter = new HelpCenterExpandableAdapter(this);
		helpList.setAdapter(adapter);
	}

}
