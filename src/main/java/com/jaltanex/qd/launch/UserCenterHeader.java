/*
 * Inflates and drives the top part of a user page: name, position, avatar, a follow button for
 * other users and a showbiz button on one's own page. The constructor binds the annotated fields
 * to views in the inflated layout. It then sets button visibility from the login state and from
 * whether the page is the viewer's own, and starts loading. Loading and follow toggling are handed
 * to separate tasks that receive this header.
 */
package com.jaltanex.qd.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaltanex.bangbang.entity.PersonalInfo;
import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.resources.R;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.WebActivity;
import com.jaltanex.qd.ui.base.CommonActivityInterceptor;
import com.jaltanex.qd.widget.CircleImageView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 用户中心头部：头部数据的显示与状态管理
 *
 */
public class UserCenterHeader implements View.OnClickListener{
	
	/**
	 * Filled by FinalActivity.initInjectedView from the matching ids in headerView.
	 */
	@ViewInject(id=R.id.tv_name)
	TextView tvName;
	
	@ViewInject(id=R.id.tv_position_job)
	TextView tvPosition;
	
	@ViewInject(id=R.id.circleImageView_avatar)
	CircleImageView avatarView;
	
	@ViewInject(id=R.id.bt_follow)
	Button followButton;
	
	@ViewInject(id=R.id.bt_goto_showbiz)
	Button showbizButton;
		

	boolean isFollowing;
	
	
	boolean isSelf=false;
	PersonalInfo userInfo=null;
	
	Context context;
	
	int userId;
	private View headerView;
	


	public UserCenterHeader(Context context,int userId) {
		this.context = context;
		this.userId = userId;
		
		headerView=LayoutInflater.from(context.getApplicationContext())
				.inflate(R.layout.v3_beam_user_center_header,null);
		// Must run before the buttons below are used, because this call is what assigns them.
		FinalActivity.initInjectedView(this, headerView);
		
		// LoginChecker.getUid must return numeric text here, or parseInt throws and the header is
		// not built.
		isSelf=userId==Integer.parseInt(LoginChecker.getUid());
		
		
		
		
		// Showbiz shows only for a logged-in viewer on their own page. Follow shows only for a
		// logged-in viewer on someone else's page, so a logged-out viewer sees neither.
		showbizButton.setVisibility(CommonActivityInterceptor.isLoggin()&& isSelf?View.VISIBLE:View.INVISIBLE);
		
		followButton.setVisibility(!CommonActivityInterceptor.isLoggin()||	isSelf?View.INVISIBLE:View.VISIBLE);
				
		
		
		
		showbizButton.setOnClickListener(this);
		followButton.setOnClickListener(this);
		
		loadData();
	}
	







	/**
	 * 异步加载数据
	 */
	public void loadData() {
		
		//读取用户信息
		new PersonalInfoLoadTask(this).execute(new String[0]);
		
		// The second task runs only when viewing someone else's page.
		if(!isSelf)
		new LoadResultTask(this).execute();
		
	}

	
	public void setGender(int gender){
		//设置性别图
		try {
			
		switch (gender) {
		case 0:
			avatarView.setImageResource(R.drawable.icon_bang_female_default);
			break;
			
		case 2:
			avatarView.setImageResource((Integer) null);
			break;

		default:
			avatarView.setImageResource(R.drawable.icon_bang_male_default);
			break;
		}
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Gender 2 gets no mark beside the name, 0 gets the female mark, and any other value gets
		// the male mark.
		tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, 
				gender==2?null:context.getResources().getDrawable(gender==0?R.drawable.ico_female_mark:R.drawable.ico_male_mark),
				null);
		
	}
	
	public void setName(String name){
		tvName.setText(name);
	}
	
	/**
	 * 设置是否关注按钮的状态
	 */
	public void setFollowState(boolean isFollowing){
		this.isFollowing=isFollowing;
		//设置是否关注按钮样式
		followButton.setBackgroundResource(isFollowing? R.drawable.bt_cancel_follow:R.drawable.bt_follow_center);
		//设置关注按钮文字
		followButton.setText(isFollowing?"取消关注":"关注");
		
		// While following, the button shows red 取消关注 on the cancel style. Otherwise it shows white
		// 关注 on the follow style.
		followButton.setTextColor(isFollowing?getResources().getColor(R.color.red):getResources().getColor(R.color.white));
	}
	
	
	

	public void followUser(){

		new FollowToggleTask(this).execute();

	}
	

	




	public void setPosition(String position) {
		tvPosition.setText(position);
	}
	
	
	
	public Resources getResources(){
		return context.getResources();
	}
	
	/**
	 * Works only when the header was built with an Activity context; otherwise the cast throws.
	 */
	public Activity getActivity(){
		return (Activity)context;
	}
	
	public void reserved(){}
	
	
	public View getHeaderView() {
		return headerView;
	}

	public PersonalInfo getUserInfo() {
		return userInfo;
	}
	
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		
		// Opens WebActivity on the showcase page, with accountName sent as the openid query value.
		case R.id.bt_goto_showbiz:
			//进入我的展示
			context.startActivity(new Intent(context,WebActivity.class)
			.putExtra("url", "http://app.example/qyhy/publishAiring.aspx?openid="
					+ ConstantsPool.accountName));
			
			break;
			
		case R.id.bt_follow:
			//关注用户
			
			followUser();
			
			break;

		default:
			break;
		}
		
		
	}



}
