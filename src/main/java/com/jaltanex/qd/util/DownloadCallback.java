/*
 * Callback that receives the absolute path of a file that FileDownloader saved or found already
 * present.
 */
package com.jaltanex.qd.util;

public interface DownloadCallback {

	public abstract void onDownloaded(String path);

}
