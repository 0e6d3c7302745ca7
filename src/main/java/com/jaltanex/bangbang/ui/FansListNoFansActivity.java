/*
 * Gives three shortcuts on the "my fans" screen: edit the profile, open a web page for the
 * logged-in account, or view the user's own bang entries. The bangCount extra decides which screen
 * the third shortcut opens. A single onClick handles all three layouts by switching on the clicked
 * view's id.
 */
package com.jaltanex.bangbang.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.jaltanex.bangbang.ui.personalcenter.PersoninfoActivity;
import com.jaltanex.resources.R;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.WebActivity;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.ui.feed.PersonalBangEmptyActivity;
import com.jaltanex.qd.ui.feed.PersonalBangEntryListActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * @Description: 粉丝列表
 */
public class FansListNoFansActivity extends BaseActivity implements View.OnClickListener{

	CustomActionBarHelper actionBarHelper;
	@ViewInject(id = R.id.rl_fans_no_ziliao)
	RelativeLayout profileLayout;
	@ViewInject(id = R.id.rl_fans_no_tradeshowcloud)
	RelativeLayout cloudLayout;
	@ViewInject(id = R.id.rl_fans_no_bang)
	RelativeLayout bangLayout;
    private Activity activity ;
    private int bangCount ;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bang_fans_no);
		activity = this;
		
		activity.setTitle("我的粉丝");
		// A missing extra reads as 0, which sends the bang shortcut to the empty-state screen.
		bangCount = getIntent().getIntExtra("bangCount", 0);
		actionBarHelper = new CustomActionBarHelper(activity);
		actionBarHelper.setLeftAsBackMode(new FansListNoFansCloseListener(this));
		
		// All three layouts share this activity as their click listener and are told apart by id
		// in onClick.
		profileLayout.setOnClickListener(this);
		cloudLayout.setOnClickListener(this);
		bangLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.rl_fans_no_ziliao:
				startActivity(new Intent(activity, PersoninfoActivity.class));
				break;
			case R.id.rl_fans_no_tradeshowcloud:
				// The logged-in account name is appended to the query string as the uid parameter.
				activity.startActivity(new Intent(activity,WebActivity.class).putExtra("url", "http://portal.example/Qqun.aspx?uid="+ConstantsPool.accountName));
				break;
			case R.id.rl_fans_no_bang:
				Intent intent = new Intent();
				// With at least one entry, the list screen gets both the uid and the role. With
				// zero entries, the empty screen gets only the role.
				if(bangCount > 0) {
					intent.setClass(activity, PersonalBangEntryListActivity.class);
					intent.putExtra("uid", String.valueOf(ConstantsPool.accountName));
					intent.putExtra("role", 61681);
				} else {
					intent.setClass(activity, PersonalBangEmptyActivity.class);
					intent.putExtra("role", 61681);
				}
				startActivity(intent);
				break;
			default:
				break;
		}
	}
	
}
