/*
 * The Install button downloads the entity's URL to App.apk under appDataDir, and stores the
 * handler so the cancel listeners can stop it.
 */
package com.jaltanex.qd.util.network;

import android.content.DialogInterface;

import com.jaltanex.qd.entity.UrlEntity;
import com.jaltanex.qd.service.ConstantsPool;

import java.io.File;

class UpdateInstallListener implements DialogInterface.OnClickListener {
	final UpdateResponseCallback updateCallback;
	final UrlEntity entity;
	UpdateInstallListener(UpdateResponseCallback updateCallback, UrlEntity entity) {
		this.updateCallback = updateCallback;
		this.entity = entity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// progress(true, 100) asks for onLoading every 100 ms, and DownloadCallBack stores that as
		// tickMillis for its speed figure.
		UpdateChecker.downloadHandler = HttpClientHolder.getClient().download(entity.getUrl(), ConstantsPool.appDataDir +File.separator+ "App.apk",
				new DownloadCallBack(this).progress(true, 100));
	}
}
