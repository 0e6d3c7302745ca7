/*
 * Settings-style about screen that shows the app name with its version and gives each button its
 * click listener. The version is read once from the package manager in onCreate. The logout button
 * opens a yes/no confirmation built from a dialog builder that is also set up in onCreate.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 关于我们，类似系统设置
 */
public class AboutUsActivity extends BaseActivity {

	int versionCode;
	String versionName;
	CustomActionBarHelper actionBar;
	@ViewInject(id = R.id.bt_clean_cache)
	Button cleanCacheButton;
	@ViewInject(id = R.id.bt_check_update)
	Button checkUpdateButton;
	@ViewInject(id = R.id.bt_contact_us)
	Button contactUsButton;
	@ViewInject(id = R.id.bt_feedback)
	Button feedbackButton;/* 反馈 */
	@ViewInject(id = R.id.bt_intro)
	Button introButton;
	@ViewInject(id = R.id.bt_logout)
	Button logoutButton;
	@ViewInject(id = R.id.bt_push_settings)
	Button pushSettingsButton;
	@ViewInject(id = R.id.bt_share)
	Button shareButton;
	@ViewInject(id = R.id.bt_help_center)
	Button helpCenterButton;
	@ViewInject(id = R.id.version)
	TextView versionView;
	Activity activity = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);

		try {
			PackageManager pm = activity.getPackageManager();
			// Only versionCode and versionName are taken from the returned package info.
			PackageInfo pi = pm.getPackageInfo(activity.getPackageName(), 1);
			versionCode = pi.versionCode;
			versionName = pi.versionName;
			// The app name and version are joined with a "v", so versionName "2.1" appears as the
			// app name followed by "v2.1".
			versionView.setText(getString(R.string.app_name) + "v" + versionName);

		} catch (PackageManager.NameNotFoundException e) {
			// If the lookup fails, versionCode stays 0, versionName stays null and the version
			// view keeps its layout text.
			e.printStackTrace();
		}

		actionBar = new CustomActionBarHelper(this);
		actionBar.setLeftAsBackMode(new AboutUsBackClickListener(this));

		helpCenterButton.setOnClickListener(new HelpCenterClickListener(this));
		checkUpdateButton.setOnClickListener(new AboutUsCheckListener(this));
		contactUsButton.setOnClickListener(new ContactUsClickListener(this));
		shareButton.setOnClickListener(new ShareAppClickListener(this));
		// The builder is built once and passed to ShowDialogClickListener, so each logout click
		// can show a dialog from the same setup; "是" goes to LogoutConfirmListener and "否" to
		// DialogDismissListener.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("退出本次登录?")
				.setPositiveButton("是", new LogoutConfirmListener(this))
				.setNegativeButton("否", new DialogDismissListener(this));

		logoutButton.setOnClickListener(new ShowDialogClickListener(this,
				builder));
		feedbackButton.setOnClickListener(new FeedbackClickListener(this));
		introButton.setOnClickListener(new ShowFirstTimeClickListener(this));

		cleanCacheButton.setOnClickListener(new ClearCacheListener(this));
		pushSettingsButton.setOnClickListener(new AboutUsPushSettingListener(
				this));

	}

}
