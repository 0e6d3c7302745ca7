/*
 * Builds a user-centre header: a container holding UserCenterHeader's view followed by a bar of
 * five count buttons (帮帮, 关注, 粉丝, 留言, 访客). The counts come from a UserSpamNumResult. setSpamData
 * keeps it in memory and also saves it in a PreferenceStore named "spamdata", so a later instance
 * for the same user can show cached numbers before fresh data arrives. createUserHeader must run
 * first, because bindCounts, addHeader and removeHeader use the views it inflates. A click on a
 * count button builds an Intent whose target depends on the button, on whether the viewed user is
 * the logged-in one, and on the counts.
 */
package com.jaltanex.qd.launch;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jaltanex.bangbang.entity.PersonalInfo;
import com.jaltanex.bangbang.ui.FansListActivity;
import com.jaltanex.bangbang.ui.FansListNoFansActivity;
import com.jaltanex.bangbang.ui.MyAttentionActivity;
import com.jaltanex.bangbang.ui.OtherAttentionActivity;
import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.resources.R;
import com.jaltanex.qd.entity.UserSpamNumResult;
import com.jaltanex.qd.ui.feed.BeamUserCentreActivity;
import com.jaltanex.qd.ui.feed.PersonalBangEmptyActivity;
import com.jaltanex.qd.ui.feed.PersonalBangEntryListActivity;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.util.PreferenceStore;

/**
 * Beam用户状态栏，负责显示与用户绑定的数据（帮帮,关注,粉丝等)
 *
 */
public class BeamUserStatsBar  implements View.OnClickListener  {
	
	Button bangbangButton;
	Button followButton;
	Button fansButton;
	Button messagesButton;
	Button visitorsButton;
	private LinearLayout headerContainer;
	
	
	View rootView;
			
	int userId=0;
	PersonalInfo userInfo=null;
	
	Context context;
	
	PreferenceStore<UserSpamNumResult> dataCache;
	/**
	 * Per-user cache key. The constructor appends userId, so user 42 reads and writes
	 * "spamdata_key42".
	 */
	public String cacheKey="spamdata_key";
	

	
	/**
	 * Latest counts. Null until setSpamData runs or bindCounts finds a cached value.
	 */
	private UserSpamNumResult spamData;
	
	public BeamUserStatsBar(Context context,int userId){
		this.context=context;
		this.userId=userId;
		cacheKey+=userId;
		dataCache=new PreferenceStore<UserSpamNumResult>(context,"spamdata");
	}
	
	

	/**
	 * view准备
	 */
	private View createButtonBar() {
		// rootView is kept because bindCounts looks up the buttons inside it. bindCounts runs
		// right away so cached counts show as soon as the bar is built.
		rootView = LayoutInflater.from(context.getApplicationContext())
				.inflate(R.layout.header_float_buttons_for_beam,null);
		
		bindCounts();
		
		return rootView;

	}
	
	
	public ViewGroup createUserHeader(UserCenterHeader uh) {
		
		headerContainer = (LinearLayout) LayoutInflater.from(context.getApplicationContext())
				.inflate(R.layout.item_header_for_usercenter,null);
		
		headerContainer.addView(uh.getHeaderView());
		
		// The header view is added first and the count bar second, so the bar sits below it in the
		// container.
		headerContainer.addView(createButtonBar());
		
		return headerContainer;
	}
	
	

	/**
	 * 绑定各个文字与数字的数值
	 * view准备后调用此函数更新数值
	 */
	public void bindCounts() {
		
		// The cache is read only when no data was set, so data passed to setSpamData wins over the
		// stored copy.
		if(spamData==null)
			spamData=dataCache.get(cacheKey);
		
		//有缓存或新数据时执行绑定操作
		if(spamData!=null){
			
			// If neither memory nor cache has counts, this block is skipped and the buttons keep
			// their layout text with no click listener.
			bangbangButton = (Button) rootView.findViewById(R.id.bt_bangbang);
			followButton = (Button) rootView.findViewById(R.id.bt_follow);
			fansButton = (Button) rootView.findViewById(R.id.bt_fans);
			messagesButton = (Button) rootView.findViewById(R.id.bt_messages);
			visitorsButton = (Button) rootView.findViewById(R.id.bt_visitors);
			
			// Each label is the count, a line break, then the word; for example, bbCount 3 shows
			// "3" above "帮帮".
			bangbangButton.setText(spamData.bbCount+"\n帮帮");
			followButton.setText(spamData.guanzhuCount+"\n关注");
			fansButton.setText(spamData.fensiCount+"\n粉丝");
			messagesButton.setText(spamData.liuyanCount+"\n留言");
			visitorsButton.setText(spamData.fangkeCount+"\n访客");
			
			bangbangButton.setOnClickListener(this);
			followButton.setOnClickListener(this);
			fansButton.setOnClickListener(this);
			messagesButton.setOnClickListener(this);
			visitorsButton.setOnClickListener(this);
			
		}
		
		
	}

	
	public void removeHeader(ViewGroup vg){
		headerContainer.removeView(vg);
	}

	/**
	 * Stores the counts and saves them under the per-user key. It does not refresh the buttons, so
	 * call bindCounts afterwards to show them.
	 */
	public void setSpamData(UserSpamNumResult spamData) {
		
		this.spamData = spamData;
		dataCache.put(cacheKey, spamData);
	}
	
	public void clearSpamCache(){
		dataCache.remove(cacheKey);
	}



	public void addHeader(ViewGroup vg) {
		headerContainer.addView(vg);
	}

	
	
	/**
	 * 负责屏幕快捷按钮的点击动作
	 */
	@Override
	public void onClick(View v) {
	
		
		// Any exception while building or starting the Intent is caught, for example when the
		// counts or user info are not loaded yet. It shows the "wait for data" toast instead of
		// navigating.
		try {
			
			
		PersonalInfo minfo=null;
		
		// User info is read only when the context is a BeamUserCentreActivity.
		if(context instanceof BeamUserCentreActivity)
			minfo=((BeamUserCentreActivity)context).getUserModel().getUserInfo();
		
		
		// A missing name is replaced by "TA" on the shared info object, so the titles passed below
		// are never null.
		if(minfo.getuName()==null)
			minfo.setuName("TA");

		
		Intent i=new Intent();
		
		
		switch (v.getId()) {
		
		case R.id.bt_bangbang:
			
			// A page opens when the user has entries or the viewer's uid is nonzero. For example,
			// viewer uid 0 with bbCount 0 gets the login toast, and the method returns without
			// starting anything.
			if(spamData.bbCount>0||LoginChecker.getUidInt()!=0){
				
				// role: 61681 查看自己, 61683 查看他人
				if(spamData.bbCount>0){
					i.setClass(context, PersonalBangEntryListActivity.class);
					i.putExtra("uid", String.valueOf(userId));
					
				i.putExtra("role",LoginChecker.getUidInt()==userId?61681:61683);
				
				
					}
				
				
				else{
					//转到空帮页面去
					
					i.setClass(context, PersonalBangEmptyActivity.class);
					
					// The empty-page screen gets the user id as "puid", while the list screen
					// above uses "uid".
					int rl=LoginChecker.getUidInt()==userId?61681:61683;
					
					i.putExtra("role", rl);
					i.putExtra("puid", String.valueOf(userId));
					Logger.info(" bbCount puid", String.valueOf(userId));
					
					
				}
			
			}
			else{

				CommonToast.createToast(context, "请先登录，再查看信息。").show();
			
				return;
			}
			
			break;
			
			
		case R.id.bt_follow:
			
			
			i.putExtra("targetUid", userId);
			
			
			
			// The viewer's own follow list needs only targetUid. Another user's list also gets
			// that user's trimmed name as its title.
			if(userId==LoginChecker.getUidInt()){
				i.setClass(context, MyAttentionActivity.class);
			}
			
			else{
			
				i.setClass(context, OtherAttentionActivity.class);
			
				i.putExtra("titleName", minfo.getuName().trim());
			
				
			}
			
			
			break;
			
			
			
		case R.id.bt_fans:
			

				i.putExtra("targetUid", userId);
				
				i.putExtra("titleName", minfo.getuName());
				
				
				// Only the viewer's own page with zero fans goes to the no-fans screen, which also
				// receives the 帮帮 count. Every other case goes to FansListActivity.
				if(userId==LoginChecker.getUidInt()&&spamData.getFensiCount()==0){
					
					//无粉丝
					i.setClass(context, FansListNoFansActivity.class);
					
					
					i.putExtra("bangCount", spamData.getBbCount());
					
					
					
				}
				
				else{
					i.setClass(context, FansListActivity.class);
				}
			
			break;
			
			
			
		case R.id.bt_messages:
			
			

				i.putExtra("targetUid", userId);
			
			
				// Messages and visitors are opened by an implicit action rather than a class, with
				// targetUid as the only extra.
				i.setAction("com.jaltanex.qd.MessageBoard");
			
			
			break;
			
			
		case R.id.bt_visitors:
			
			//访客
			i.putExtra("targetUid", userId);
			
			i.setAction("com.jaltanex.qd.Visitors");
			
			break;

		default:
			break;
		}
		
		context.startActivity(i);
		
		
		} catch (Exception e) {
		
		CommonToast.createToast(context, "请等待数据加载完毕").showShort();
		e.printStackTrace();
		}
		
		
	}

	
	
}
