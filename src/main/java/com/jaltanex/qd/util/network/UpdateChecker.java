/*
 * Sends the installed versionCode with Method=Update to the update server, and
 * UpdateResponseCallback handles the reply. The static fields hold the update dialog and the
 * running download so that the listeners can reach them.
 */
package com.jaltanex.qd.util.network;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

import net.tsz.afinal.http.AjaxParams;
import net.tsz.afinal.http.HttpHandler;

public class UpdateChecker {
	
	static AlertDialog dialog;
	static HttpHandler<File> downloadHandler = null;
	/**
	 * 执行更新检测
	 */
	public static void checkUpdate(final Context c,final UpdateListener listener) {
		final Context context = c;
		PackageManager manager = context.getPackageManager();
		 int version = 0;
		try {
			version = manager.getPackageInfo(context.getPackageName(), 1).versionCode;
			AjaxParams param = new AjaxParams();
			param.put("Method", "Update");
			param.put("Version", String.valueOf(version));
			HttpClientHolder.getClient().get("http://app.shareapp.example/usersql.php", param, new UpdateResponseCallback(context, listener));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
	}
}
