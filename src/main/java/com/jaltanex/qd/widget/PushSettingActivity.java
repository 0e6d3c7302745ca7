/*
 * Settings screen with one master push switch and four topic switches, each stored in a
 * PushSettingsManager. onCreate gives each switch this activity as its listener, sets it from the
 * stored value under its key ("allpush", "engineering_update", "bang_update", "system_notice",
 * "msgs_box_update") and logs that value. The topic group is visible only while the master switch
 * is on. onSwitchChanged writes each change back through the matching manager setter, chosen by
 * view id.
 */
package com.jaltanex.qd.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jaltanex.resources.R;
import com.jaltanex.qd.service.push.PushSettingsManager;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.util.Logger;

import net.tsz.afinal.annotation.view.ViewInject;

public class PushSettingActivity extends BaseActivity implements SwitchView.OnSwitchChangeListener
{
	/**
	 * These views are filled through the ViewInject annotation from the matching layout ids rather
	 * than by findViewById.
	 */
	@ViewInject(id=R.id.switcher_all)
	SwitchView switcher_all;
	@ViewInject(id=R.id.switcher_info)
	SwitchView switcher_info;
	@ViewInject(id=R.id.switcher_bang)
	SwitchView switcher_bang;
	@ViewInject(id=R.id.switcher_system_6du)
	SwitchView switcher_system_6du;
	@ViewInject(id=R.id.switcher_msg_box)
	SwitchView switcher_msg_box;
	@ViewInject(id=R.id.all_push_settings)
	ViewGroup all_push_settings;
	PushSettingsManager mPushSettingsDao;
	private Activity context = this;
	CustomActionBarHelper mActionBarHelper;
	
	/**
	 * Logs under the tag "Push settings".
	 */
	public void i(String message){
		Logger.info("Push settings", message);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_push_setting);
		
		mActionBarHelper = new CustomActionBarHelper(context);
		mActionBarHelper.setLeftAsBackMode(null);

		mPushSettingsDao = new PushSettingsManager(context);

		switcher_all.setOnSwitchChangeListener(this);
		switcher_all.setSwitchOn(mPushSettingsDao.getSwitch("allpush"));
		i("allpush    "	+ mPushSettingsDao.getSwitch("allpush"));
		// The group of topic switches follows the stored master value when the screen opens.
		all_push_settings.setVisibility(mPushSettingsDao.getSwitch("allpush") ? View.VISIBLE : View.GONE);
		
		switcher_info.setOnSwitchChangeListener(this);
		switcher_info.setSwitchOn(mPushSettingsDao.getSwitch("engineering_update"));
		i("engineering_update    "	+ mPushSettingsDao.getSwitch("engineering_update"));

		switcher_bang.setOnSwitchChangeListener(this);
		switcher_bang.setSwitchOn(mPushSettingsDao.getSwitch("bang_update"));
		i("bang_update    " + mPushSettingsDao.getSwitch("bang_update"));


		switcher_system_6du.setOnSwitchChangeListener(this);
		switcher_system_6du.setSwitchOn(mPushSettingsDao.getSwitch("system_notice"));
		i("system_notice    "	+ mPushSettingsDao.getSwitch("system_notice"));
	

		switcher_msg_box.setOnSwitchChangeListener(this);
		switcher_msg_box.setSwitchOn(mPushSettingsDao.getSwitch("msgs_box_update"));
		i("msgs_box_update    "	+ mPushSettingsDao.getSwitch("msgs_box_update"));
		
		i("--------------------------------------------------");
	}

	@Override
	public void onSwitchChanged(View b, boolean isChecked) {
		// Dispatches on the view id, and any unknown id is ignored.
		switch (b.getId()) {
		// 首先是 推送开关	
		case R.id.switcher_all:
			// Hiding the group leaves the stored topic switches unchanged. Only the master value
			// is written.
			all_push_settings.setVisibility(isChecked?View.VISIBLE:View.GONE);
			mPushSettingsDao.setAllPushEnabled(isChecked);
			break;
		
		// 工程动态 开关	
		case R.id.switcher_info:
			mPushSettingsDao.setEngineeringUpdateEnabled(isChecked);
			break;
		
		// bang 动态 开关	
		case R.id.switcher_bang:
			mPushSettingsDao.setBangUpdateEnabled(isChecked);
			break;
		
		//  私信提醒
		case R.id.switcher_msg_box:
			mPushSettingsDao.setMsgsBoxUpdateEnabled(isChecked);
			break;
			
		// 以及  系统消息
		case R.id.switcher_system_6du:
			mPushSettingsDao.setSystemNoticeEnabled(isChecked);
			break;
		default:
			break;
		}
	}
}
