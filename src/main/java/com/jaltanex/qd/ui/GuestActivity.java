/*
 * Lists the visitors of one user in an XListView with pull-to-refresh and load-more, delegating
 * both to GuestAdapter. The target uid comes from the "targetUid" extra or defaults to the
 * logged-in uid, and whether it is the user's own list decides the title. The progress block is
 * shown before the first refresh.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.util.TimeFormatter;
import com.jaltanex.qd.widget.CustomActionBarHelper;
import com.jaltanex.qd.widget.xlistview.XListView;

import net.tsz.afinal.annotation.view.ViewInject;

public class GuestActivity extends BaseActivity implements
		XListView.IXListViewListener {

	int headerLayoutId = R.layout.item_visitor_statistics_header;
	@ViewInject(id = R.id.list)
	XListView listView;
	
	private GuestAdapter adapter;
	
	@ViewInject(id = R.id.progressblock)
	ViewGroup progressBlock;
	
	public void showProgress() {
		progressBlock.setVisibility(View.VISIBLE);
	}

	public void hideProgress() {
		progressBlock.setVisibility(View.GONE);
	}

	GuestHeaderHolder header;
	CustomActionBarHelper actionBar;
	Activity activity = this;

	int targetUid;
	boolean isSelf = false;
	String targetNickname = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guest);
		
		// These TimeFormatter settings are static, so they also affect every other screen that
		// formats times afterwards.
		TimeFormatter.setUseAltParser(true);
		TimeFormatter.setShowRelative(true);
		targetUid = LoginChecker.getUidInt();
		this.setTitle("TA的访客");
		if(getIntent().hasExtra("targetUid"))
			targetUid = getIntent().getIntExtra("targetUid", LoginChecker.getUidInt());
		if(getIntent().hasExtra("targetNickname"))
			targetNickname = getIntent().getStringExtra("targetNickname");
		
	
			isSelf = (targetUid == LoginChecker.getUidInt());
		
		// Own list gets one title; another user's list prefixes that user's nickname, which is
		// empty when the extra is absent.
		if(isSelf){
			this.setTitle("我的访客");
		}
		else this.setTitle(targetNickname + "TA的访客");
		
		actionBar = new CustomActionBarHelper(activity);
		actionBar.setLeftAsBackMode(null);
		
		header = new GuestHeaderHolder(this);
		
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		// The header holder's view is added before the adapter is attached.
		listView.addHeaderView(header.getView());
		
	
		adapter = new GuestAdapter(this);
		listView.setAdapter(adapter);
		showProgress();
		adapter.refresh();
		
		
	}


	@Override
	public void onLoadMore() {
		
		adapter.loadNextPage();
	}

	@Override
	public void onRefresh() {
	
		adapter.refresh();
	}
}
