/*
 * Runs the home screen as a sliding-menu activity whose main content area starts with an engineer
 * list, and registers a receiver for MAIN_LIST_ACTION while it lives. Startup sets up the custom
 * action bar, starts LocService, records the activity in the application under "main", and
 * initialises per-user data when ConstantsPool.accountName is set. It then shows a first-run
 * screen once per version code and either offers network settings or checks for updates. Requests
 * to open a side menu arrive through activity results, new intents and login refreshes; most set a
 * pending flag that onResume consumes once the activity is visible again.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.jaltanex.bangbang.avatar.AppInitializer;
import com.jaltanex.resources.R;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.launch.FilterLabelStore;
import com.jaltanex.qd.notifying.CommandNotifier;
import com.jaltanex.qd.notifying.LeftCommandNotifier;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.service.LocService;
import com.jaltanex.qd.service.config.AppBindingUtils;
import com.jaltanex.qd.ui.base.BaseSlideActivity;
import com.jaltanex.qd.ui.fragment.EngineerListFragment;
import com.jaltanex.qd.ui.fragment.ForceLoginFragment;
import com.jaltanex.qd.ui.fragment.LabelFiltersFragment;
import com.jaltanex.qd.util.GuideOverlay;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.util.PrefsUtil;
import com.jaltanex.qd.util.network.NetworkUtil;
import com.jaltanex.qd.util.network.UpdateChecker;
import com.jaltanex.qd.widget.CustomActionBarHelper;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingActivity;

/**
 * @Description 主页面
 * 
 */
public class MainActivity extends BaseSlideActivity {
	Activity hostActivity=this;
	
	/**
	 * Container id that fragments are swapped into; onActivityResult also reads the current
	 * content fragment back from it.
	 */
	public static int mainContentId=R.id.main_content;
	/**
	 * Registered in onCreate and unregistered in onDestroy, so the two calls must stay paired.
	 */
	MainFragmentReceiver menuHelper=new MainFragmentReceiver(this);
	public static final String MAIN_LIST_ACTION = "com.17heli.qd.action.for.MAIN_LIST";
	public Fragment currentFragment;
	SlidingMenu slidingMenu;// 侧滑菜单
	private SlidingActivity slidingActivity = this;
	private CrApplication app2;

	CustomActionBarHelper actionBarHelper;

	/**
	 * Pending flags are set wherever the menu cannot be shown yet and cleared by onResume; the
	 * left flag wins if both are set.
	 */
	boolean leftMenuPending=false;
	boolean rightMenuPending=false;

	// 公共接口
	public CustomActionBarHelper getActionBarHelper() {
		return actionBarHelper;
	}
	
	public void setActionBarTitle(String title){
		actionBarHelper.setTitle(title);
	}
	
	public void resetActionBarMode(){
		actionBarHelper.setLeftAsSlideMenu(null);
		actionBarHelper.setRightAsUserCenterMode(null);
	}
	
	/**
	 * QQ/微博登录成功后（accountName 已设置）：右侧换成用户中心，并刷新头像路径、用户数据和头像。
	 */
	public void refreshAfterLogin(){
		// The right menu is restored before the user centre refreshes, then AppInitializer reloads
		// paths before init so it uses the new account.
		showRightMenu();
		refreshUserCenter();
		AppInitializer.refreshPaths();
		AppInitializer.init(this);
	}
	
	/**
	 * 登录、注册或退出之后，按当前登录状态刷新右侧菜单和左侧用户中心。
	 */
	public void refreshMenus(){
		// Login state is taken only from whether accountName is non-null, so logout must clear it
		// for the right menu to hide.
		if (ConstantsPool.accountName != null) {
			showRightMenu();
		} else {
			hideRightMenu();
		}
		refreshUserCenter();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The instanceof test also skips the call when the field is null.
		if (forceLoginFragment instanceof ForceLoginFragment) {
			((ForceLoginFragment) forceLoginFragment)
					.onActivityResult(requestCode, resultCode, data);
		}

		// Result codes are read before onResume runs, which is why the menu opening is deferred
		// through flags instead of done here. Code 100 with OK re-runs onActivityCreated on a
		// LabelFiltersFragment so it reloads, then queues the left menu.
		if (resultCode == Activity.RESULT_OK
				&& requestCode == 100) {
			Logger.error(this, "打开左滑");
			// 标签筛选页在主内容区（左侧菜单是用户中心）
			Fragment content = getSupportFragmentManager().findFragmentById(mainContentId);
			if (content instanceof LabelFiltersFragment) {
				content.onActivityCreated(null);
			}
			leftMenuPending = true;
		} else if (requestCode == 200) {
			rightMenuPending = true;
		} else if (resultCode == Activity.RESULT_CANCELED
				&& requestCode == 300) {
			rightMenuPending = true;
		} else if (resultCode == Activity.RESULT_OK
				&& (requestCode == 300 || requestCode == 2000)) {
			// Code 300 or 2000 with OK re-evaluates both menus from the login state.
			refreshMenus();
		}
		// Every result, whichever branch ran, is also forwarded to the fragment placed in
		// onCreate.
		currentFragment.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);
		// Runs before the sliding menu field is set, so handleIntent fetches the menu itself.
		handleIntent(getIntent());
		initNotifications();
		com.c.a.f.c(this);
		startService(new Intent(this,LocService.class));
		actionBarHelper = new CustomActionBarHelper(slidingActivity);
		actionBarHelper.setLeftAsSlideMenu(null);
		actionBarHelper.setRightAsUserCenterMode(null);
		app2 = (CrApplication) getApplication();
		slidingMenu = getSlidingMenu();
		app2.putActivity("main", slidingActivity);
		// 三个标签页的主列表(FragmentMainList)由此广播换入
		registerReceiver(menuHelper, new IntentFilter(MAIN_LIST_ACTION));

		// 登录之后，进来initialize一下
		if (ConstantsPool.accountName!=null) {
			AppInitializer.init(this);
		}

		new FilterLabelStore(slidingActivity);

		// The list opens with the nationwide scope and is stored in currentFragment so later
		// results can be forwarded to it.
		currentFragment = EngineerListFragment.newInstance("全国");
		getSupportFragmentManager().beginTransaction()
				.replace(mainContentId, currentFragment).commit();

		com.baidu.b.a.h.a(hostActivity, 0, AppBindingUtils.readMetaData(this, "api_key"));

		GuideOverlay.showGuideOnce(slidingActivity, "Main", GuideOverlay.indexGuideRes);
		
		// 检查是否是第一次运行
		PackageManager pm = slidingActivity
				.getPackageManager();
		PackageInfo pi;
		try {
			int versionCode;
			pi = pm.getPackageInfo(slidingActivity.getPackageName(), PackageManager.GET_ACTIVITIES);
			versionCode = pi.versionCode;
			// The key holds the version code, e.g. version 12 gives "firsttime_12", so each new
			// version shows FirstTimeInActivity once; an empty stored value counts as not yet
			// shown.
			String message_ok = PrefsUtil.getString(slidingActivity,
					"firsttime_" + versionCode);
			if (message_ok.equals("")) {
				// 如果不存在，则代表是第一次运行这个版本
				PrefsUtil.putString(slidingActivity,
						"firsttime_" + versionCode, "ok");

				Intent it = new Intent(slidingActivity,
						FirstTimeInActivity.class);
				startActivity(it);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// 首先检测是否有网络，而后在这个基础上检测是否有更新
		
		if(!NetworkUtil.isNetworkAvailable(slidingActivity)){
			//没有网络，弹出确认框询问链接网络
			new AlertDialog.Builder(slidingActivity)
			.setTitle("网络未开启")
			.setMessage("您还没有开启3G或者WiFi，为及时获得我们提供的信息请开启网络")
			.setPositiveButton("网络设置", new DialogInterface.OnClickListener() {//添加确定按钮
			 @Override
			 public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
				 //拉起设置界面
					startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
			 }

			})
			.setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加返回按钮
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
			}).show();//在按键响应事件中显示此对话框
		}else{
			//有网络，就有更新就提示
			UpdateChecker.checkUpdate(slidingActivity, null);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopService(new Intent(this, LocService.class));
		unregisterReceiver(menuHelper);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed here; the activity finishes only when the user confirms in the
		// dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(slidingActivity)
					.setTitle("退出")
					.setMessage("亲？您确定要退出？")
					.setPositiveButton("是",
							new DialogInterface.OnClickListener() {// 添加确定按钮
								@Override
								public void onClick(DialogInterface dialog,
										int which) {// 确定按钮的响应事件
									slidingActivity.finish();
								}

							})
					.setNegativeButton("否",
							new DialogInterface.OnClickListener() {// 添加返回按钮
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
								}

							}).show();// 在按键响应事件中显示此对话框
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// "login" only queues and opens the right menu, while "haslogin" also calls showRightMenu
		// first so the right side shows the logged-in menu.
		if (intent.hasExtra("action")) {
			if (intent.getStringExtra("action").equals("login")) {
				Logger.error(this, "被要求登录，那么打开右滑菜单");
				rightMenuPending = true;
				slidingMenu.showBehind(4096);

			} else
				if (intent.getStringExtra("action").equals("haslogin")) {
					Logger.error(this, "已经登录右滑");
					SlidingMenu riSlidingMenu = slidingActivity
							.getSlidingMenu();
					rightMenuPending = true;
					showRightMenu();
					riSlidingMenu.showBehind(4096);
				}
		}
		// The intent's action is still checked afterwards, so one intent can request both menus.
		handleIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 显示某个侧滑(如果需要)
		SlidingMenu slidingMenu = slidingActivity.getSlidingMenu();
		// Only one menu opens per resume; a right request made together with a left one stays
		// queued until the next resume.
		if (leftMenuPending) {
			Logger.error(this, "执行打开左滑");
			leftMenuPending = false;
			slidingMenu.showBehind(256);
		} else if (rightMenuPending) {
			Logger.error(this, "执行打开右滑菜单");
			rightMenuPending = false;
			slidingMenu.showBehind(4096);
		}
	}
	
	private void handleIntent(Intent data) {
		// The left-command action both opens the menu now and queues it, so it is shown again on
		// the next resume if the first attempt is lost.
		if(data.getAction()!=null)
			if (data.getAction().equals(
					"com.17heli.qd.action.for.LEFT_COMMAND")) {
				Logger.error(this, "被要求打开左侧");
				leftMenuPending = true;
				getSlidingMenu().showBehind(256);
			}
	}
	
	/**
	 * Clears both notifier counters each time the home screen is created.
	 */
	private void initNotifications() {
		CommandNotifier.resetCount();
		LeftCommandNotifier.resetCount();
	}
}
