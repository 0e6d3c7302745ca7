/*
 * Reports whether a package is installed by asking PackageManager for its info and treating
 * NameNotFoundException as absent.
 */
package com.mirezo.capture;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 判断手机上是否安装了某个应用（如微信、QQ）
 */
public class AppInstallChecker {

	public static boolean isInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
