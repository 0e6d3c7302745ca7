/*
 * Shows the user's collected items in a list whose adapter, CollectionsInfoAdapter, does the
 * loading, while item clicks and the back button go to separate listener classes. Items are loaded
 * in onStart, so the list is reloaded each time the screen starts again, including on return from
 * another screen.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.jaltanex.resources.R;
import com.jaltanex.qd.adapter.InfoAdapter;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;

public class CollectionsActivity extends BaseActivity {
	public Activity activity = this;
	public CustomActionBarHelper actionBarHelper;
	public InfoAdapter adapter;
	@ViewInject(id = R.id.list)
	ListView listView;
	@ViewInject(id = R.id.progressbar)
	public ProgressBar progressBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collections);
		adapter = new CollectionsInfoAdapter(this, activity, listView);
		actionBarHelper = new CustomActionBarHelper(activity);

		actionBarHelper.setTitle("我的收藏");
		actionBarHelper.setLeftAsBackMode(new CollectionsBackListener(this));
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(new CollectionsItemClickListener(this));
		listView.setAdapter(adapter);

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, not only the first.
		adapter.loadInfos();
	}

}
