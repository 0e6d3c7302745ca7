/*
 * Reads and writes push notification switches for the logged-in user, each kept as a boolean in a
 * preferences file whose name carries the user id. On read, each specific switch is ANDed with the
 * "allpush" switch, so turning all push off masks the others without changing their stored values.
 * Switches that were never set read as true through PushPreferenceStore.
 */
package com.jaltanex.qd.service.push;

import android.content.Context;

import com.jaltanex.bangbang.uihelper.LoginChecker;

/**
 * 管理推送设置SharedPreference
 * 参数都是boolean型,true表示启用/授权
 */
public class PushSettingsManager {
	
	/**
	 * Static, so each new manager overwrites it and the last one constructed sets the value every
	 * reader sees.
	 */
	public static String prefsName = "";
	Context appContext;
	PushPreferenceStore store = null;

	public PushSettingsManager(Context context) {
		appContext = context.getApplicationContext();
		// Built from the uid current at construction, so uid 42 gives push_settings_sp_42; a
		// manager created before the user changes keeps the old user's file.
		prefsName = "push_settings_sp_" + LoginChecker.getUid();
		store = new PushPreferenceStore(context, PushSettingsManager.prefsName);
	}

	/**
	 * 查询是否启用全部推送。
	 * @return true表示启用
	 */
	public Boolean isAllPushEnabled() {
		Boolean enable = getSwitch("allpush");
		return enable;
	}
	
	public void setSwitch(String key, boolean enable) {
		store.putFlag(key, enable);
	}
	
	/**
	 * 设置全部推送是否启用。
	 * @param enable true表示启用 
	 */
	public void setAllPushEnabled(boolean enable) {
		setSwitch("allpush", enable);
	}
	
	public boolean getSwitch(String key){
		return store.getFlag(key);
	}
	
	
	/**
	 * 设置系统通知是否启用。
	 * @param enable true表示启用 
	 */
	public void setSystemNoticeEnabled(boolean enable) {
		setSwitch("system_notice", enable);
	}

	/**
	 * 查询是否启用系统通知。
	 * @return true表示启用
	 */
	public Boolean isSystemNoticeEnabled() {
		// Both must hold: with allpush false this returns false even when system_notice is stored
		// as true.
		return isAllPushEnabled() && getSwitch("system_notice");
	}

	/**
	 * 设置工程进度是否启用。
	 * @param enable true表示启用 
	 */
	public void setEngineeringUpdateEnabled(boolean enable) {
		setSwitch("engineering_update", enable);
	}

	/**
	 * 查询是否启用工程进度的推送。
	 * @return true表示启用
	 */
	public Boolean isEngineeringUpdateEnabled() {
		return isAllPushEnabled() && getSwitch("engineering_update");
	}
	
	/**
	 * 设置帮忙进度是否启用。
	 * @param enable true表示启用 
	 */
	public void setBangUpdateEnabled(boolean enable) {
		setSwitch("bang_update", enable);
	}

	/**
	 * 查询是否启用帮忙进度的推送。
	 * @return true表示启用
	 */
	public Boolean isBangUpdateEnabled() {
		return isAllPushEnabled() && getSwitch("bang_update");
	}

		
	/**
	 * 设置消息盒子是否启用。
	 * @param enable true表示启用 
	 */
	public void setMsgsBoxUpdateEnabled(boolean enable) {
		setSwitch("msgs_box_update", enable);
	}

	/**
	 * 查询是否启用消息盒子的推送。
	 * @return true表示启用
	 */
	public Boolean isMsgsBoxUpdateEnabled() {
		return isAllPushEnabled() && getSwitch("msgs_box_update");
	}
}
