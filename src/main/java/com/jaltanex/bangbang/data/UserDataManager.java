/*
 * Static entry points that each forward one call to AppInitializer; none keeps state of its own,
 * and sync passes the application-wide context rather than a caller's.
 */
package com.jaltanex.bangbang.data;

import com.jaltanex.bangbang.avatar.AppInitializer;
import com.jaltanex.qd.core.CrApplication;

/**
 * 登录用户的数据：启动时恢复登录后由 CrApplication 调用，工作交给 AppInitializer。
 */
public class UserDataManager {

	/**
	 * 从服务器取当前用户资料，存入 app.userDetail。
	 */
	public static void init(CrApplication app) {
		AppInitializer.fetchUserInfo(app);
	}

	/**
	 * 头像的缓存键、目录和URL跟随当前账号。
	 */
	public static void refresh() {
		AppInitializer.refreshPaths();
	}

	/**
	 * 从服务器下载当前账号的头像。
	 */
	public static void sync() {
		AppInitializer.downloadAvatar(CrApplication.appContext);
	}
}
