/*
 * Runnable that downloads imageUrl through the given FileDownloader, passing null as the second
 * argument. The first list-page share branch starts it on its own thread.
 */
package com.jaltanex.qd.ui;

import com.jaltanex.qd.util.FileDownloader;

class ShareUploadRunnable implements Runnable {

	final ShareUrlWebViewClient outer;

	final FileDownloader cacheDir;

	final String imageUrl;

	ShareUploadRunnable(ShareUrlWebViewClient shareUrlWebViewClient, FileDownloader cacheDir, String imageUrl) {
		outer = shareUrlWebViewClient;
		this.cacheDir = cacheDir;
		this.imageUrl = imageUrl;
	}

	@Override
	public void run() {
		cacheDir.download(imageUrl, null);
	}

}
