package com.jaltanex.bangbang.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;
import com.jaltanex.qd.widget.xlistview.XListView;

/**
 * @ClassName: FansListActivity 
 * @Description: 粉丝列表
 */
public class FansListActivity extends BaseActivity {

	Activity activity;
	FansListActivity$FansAdapter adapter;	
	private CustomActionBarHelper actionBarHelper;
	XListView fansList;
	TextView noTipView;
	String currentUid = null;
	String targetUid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bang_fans_list);

		// targetUid arrives as an int extra and is turned into a string, so a missing extra
		// becomes "0". The title check compares that string with the login uid.
		targetUid = getIntent().getIntExtra("targetUid", 0) + "";
		currentUid = LoginChecker.getUid();
		// The list is titled as the user's own fans only when targetUid equals the logged-in uid.
		if (targetUid.equals(LoginChecker.getUid())) {
			setTitle("我的粉丝");
		} else {
			setTitle("TA的粉丝");
		}
		
		fansList = (XListView) findViewById(R.id.list_fans);
		noTipView = (TextView) findViewById(R.id.tv_fans_no_tip);
		
		activity = this;	
		actionBarHelper = new CustomActionBarHelper(activity);
		actionBarHelper.setLeftAsBackMode(new FansListCloseListener(this));
        
		// The adapter is abstract, so a subclass must supply onLoadStart and onLoadEnd.
		adapter = new FansListLoadAdapter(this);		
		
		fansList.setXListViewListener(new FansListScrollListener(this));
		// Pull-to-refresh is off; only loading more at the bottom is on.
		fansList.setPullRefreshEnable(false);
		fansList.setPullLoadEnable(true);
		
		// refreshFans only queues the first page on the adapter's executor, so the list starts
		// empty.
		adapter.refreshFans(targetUid, currentUid);
		fansList.setAdapter(adapter);
	}
	
}
