package com.jaltanex.bangbang.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.jaltanex.bangbang.widget.MyDialog;
import com.jaltanex.bangbang.widget.MyXListViewFooter;
import com.jaltanex.resources.R;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;
import com.jaltanex.qd.widget.xlistview.XListView;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * @Description: 我的关注列表
 */
public class MyAttentionActivity extends BaseActivity {

	Activity activity;
	MyAttentionActivity$FansAdapter adapter;	
	private CustomActionBarHelper actionBarHelper;
	XListView attentionList;
	MyXListViewFooter footer;
	Bitmap defaultAvatar;
	LinearLayout noAttentionLayout;
	MyDialog dialog;
	/**
	 * loadFans shows this view, so it must be injected before refreshFans runs.
	 */
	@ViewInject(id = R.id.progress)
	View progressView;

	/**
	 * Both ids are ConstantsPool.accountName, read when the activity object is built, so this list
	 * is always the logged-in account's.
	 */
	String uid = ConstantsPool.accountName ;
	String ownerUid = ConstantsPool.accountName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("我的关注");
		setContentView(R.layout.activity_bang_my_attention_list);
		attentionList = (XListView) findViewById(R.id.list_my_attention);
		noAttentionLayout = (LinearLayout) findViewById(R.id.ll_no_attention);
		// The empty-state layout starts hidden.
		noAttentionLayout.setVisibility(View.GONE);
        activity = this;	
        dialog = new MyDialog(activity);
		actionBarHelper = new CustomActionBarHelper(activity);
		actionBarHelper.setLeftAsBackMode(new MyAttentionCloseListener(this));
		Resources res = getResources();
		// Decoded once, then passed to every row as both default bitmaps for the avatar.
		defaultAvatar = BitmapFactory.decodeResource(res,
					R.drawable.icon_login_male_default);
        
		// The adapter is abstract, so this subclass supplies the load start and end hooks.
		adapter = new MyAttentionLoadAdapter(this);		
		
		attentionList.setXListViewListener(new MyAttentionScrollListener(this));
		attentionList.setPullRefreshEnable(false);
		attentionList.setPullLoadEnable(true);
		// refreshFans only queues page 1 on the adapter's executor; rows arrive later.
		adapter.refreshFans(uid, ownerUid);
		attentionList.setAdapter(adapter);
	}
	
}
