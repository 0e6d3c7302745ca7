/*
 * Browsing history screen built from a list backed by HistoryAdapter, a progress bar, and a
 * broadcast receiver that hides that bar. In onCreate the adapter is built, attached to the list
 * and only then asked to load its first page, and tapping a row opens the entry's detail. The
 * receiver is registered in onCreate and unregistered in onDestroy, so these two calls must stay
 * paired.
 */
package com.jaltanex.qd.ui.usercenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.jaltanex.resources.R;
import com.jaltanex.qd.adapter.InfoAdapter;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;

public class HistoryActivity extends BaseActivity {	
	public Activity activity = this;
	public CustomActionBarHelper actionBarHelper;
	public InfoAdapter adapter;
	/**
	 * Created by the field initializer, so it already exists when onCreate registers it.
	 */
	public BroadcastReceiver receiver = new HistoryReceiver(this);
	ListView listView;
	@ViewInject(id = R.id.progressbar)
	ProgressBar progressBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collections);
		listView = (ListView) findViewById(R.id.list);
		adapter = new HistoryAdapter(this, activity, listView);
		registerReceiver(receiver, new IntentFilter(
				"com.17heli.history"));
        actionBarHelper=new CustomActionBarHelper(activity);
        actionBarHelper.setLeftAsBackMode(new BackClickListener(this));
        listView.setOnItemClickListener(new ItemClickListener(this));
		listView.setAdapter(adapter);
		// Loading starts only after the adapter has been set on the list.
		adapter.loadInfoPage();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
