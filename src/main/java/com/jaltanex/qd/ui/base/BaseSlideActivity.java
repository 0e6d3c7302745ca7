/*
 * Builds a two-sided sliding menu. onCreate puts the user center fragment on the left and picks
 * the right side from the stored login; showRightMenu and hideRightMenu swap it later. A stored
 * MuidUser also fills ConstantsPool's account name and token, which isLoggin reads. The static
 * rightMenuShown flag records which right fragment is in place and is shared by every instance.
 */
package com.jaltanex.qd.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jaltanex.resources.R;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.entity.MuidUser;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.fragment.ForceLoginFragment;
import com.jaltanex.qd.ui.fragment.RightMenuUserCenter;
import com.jaltanex.qd.ui.feed.NewLeftBangUserCenterFragment;
import com.jaltanex.qd.util.DensityUtils;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.util.PreferenceStore;

/**
 * 该类为左右两侧滑动菜单的底层容器，左侧为用户中心，右侧根据登录状态显示用户中心或强制登录界面
 */
public class BaseSlideActivity extends FinalSlidingMenuActivity{
	
	protected BaseFragment forceLoginFragment;
	protected NewLeftBangUserCenterFragment userCenterFragment;
	/**
	 * Assigned in onCreate; used to register the right menu fragment.
	 */
	CrApplication app = null;

	RightMenuUserCenter rightMenuFragment = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (CrApplication) getApplication();
		userCenterFragment = new NewLeftBangUserCenterFragment();
		forceLoginFragment = new ForceLoginFragment();
		rightMenuFragment = new RightMenuUserCenter();
		
		setBehindLeftContentView(R.layout.empty_layout);
		getSupportFragmentManager().beginTransaction().replace(R.id.menu_replace, userCenterFragment).commit();
		
		// Any exception while reading the stored login is only printed, which can leave the right
		// menu without content and rightMenuShown unchanged.
		try {
			Logger.error(this, "开始读取登录状态");
			//右侧用户中心载入，判断是否登录，登录则设置右侧内容为用户中心，否则为强制登陆界面
			PreferenceStore<MuidUser> store = new PreferenceStore<MuidUser>(this,"login_data");
			MuidUser userEntity = store.get("loginuser");
			if(userEntity != null){
				Logger.error(this,"获取已经存储的登录用户："+(userEntity.getMuid()!=null));
				// The muid becomes accountName and the username becomes accountToken; a non-null
				// accountName is what isLoggin treats as logged in.
				ConstantsPool.accountName = userEntity.getMuid();
				ConstantsPool.accountToken = userEntity.getUsername();
				setBehindRightContentView(R.layout.empty_layout_right);
				rightMenuShown = true;
				getSupportFragmentManager().beginTransaction().replace(R.id.menu_replace_right, rightMenuFragment).commit();
				// Only the logged-in branch registers the fragment under "usercenter".
				app.putFragment("usercenter", rightMenuFragment);
				Logger.error(this,ConstantsPool.accountName);
			}else if(userEntity == null){
				rightMenuShown = false;
				setBehindRightContentView(R.layout.empty_layout_right);
				getSupportFragmentManager().beginTransaction().replace(R.id.menu_replace_right, forceLoginFragment).commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
			
		// One sixth of the screen width in pixels, e.g. a 1080 px wide screen gives 180.
		int targetWidth = DensityUtils.getDisplayMetrics(this).widthPixels/6;
        targetWidth*=1;
	      //设置菜单展开时主界面露出的宽度，4352 = 256|4096，即左右两侧
	      getSlidingMenu().setBehindOffset(targetWidth,4352);
	      getSlidingMenu().setBehindScrollScale(0.0f,4352);//设置滑动时的缩放比例
	      getSlidingMenu().setTouchModeAbove(1);
	      getSlidingMenu().setTouchModeBehind(0);
	      
	      // The two shadows use the same side flags combined in 4352 above, one drawable per side.
	      getSlidingMenu().setShadowDrawable(R.drawable.defaultshadow,256);
	      getSlidingMenu().setShadowDrawable(R.drawable.defaultshadow_right, 4096);
	      getSlidingMenu().setShadowWidth(28);
	}

	/**
	 * 右侧菜单当前是否显示为用户中心
	 */
	public static boolean rightMenuShown = false;
	
	/**
	 * Swaps in the user center only when the flag says the force-login fragment is shown, so
	 * repeated calls do nothing; commitAllowingStateLoss lets it run after state is saved, though
	 * the change can then be lost on restore.
	 */
	public void showRightMenu(){
		try {
			if(!rightMenuShown){
				rightMenuShown = true;
				getSupportFragmentManager().beginTransaction().replace(R.id.menu_replace_right, rightMenuFragment).commitAllowingStateLoss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Mirror of showRightMenu: puts the force-login fragment back only if the user center is
	 * showing.
	 */
	public void hideRightMenu(){
		try {
			if(rightMenuShown){
				rightMenuShown = false;
				getSupportFragmentManager().beginTransaction().replace(R.id.menu_replace_right, forceLoginFragment).commitAllowingStateLoss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public Fragment getUserCenterFragment(){
		return userCenterFragment;
	}
	
	/**
	 * Relies on onCreate having created userCenterFragment; called earlier it throws
	 * NullPointerException.
	 */
	public void refreshUserCenter(){
		userCenterFragment.loadUserData();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		//加载缓存数据
		PreferenceStore<Boolean> st = new PreferenceStore<Boolean>(this);
		st.get("side");
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
}
