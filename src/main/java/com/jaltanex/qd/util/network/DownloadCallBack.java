/*
 * Tracks the download of an update package that UpdateInstallListener starts. It shows a
 * horizontal progress dialog with a KB/s figure, dismisses it on failure or success, and on
 * success opens the file in the package installer through a FileProvider content URI. Cancelling
 * the dialog or pressing back stops UpdateChecker.downloadHandler through the two listeners
 * attached in onStart.
 */
package com.jaltanex.qd.util.network;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.Context;
import android.support.v4.content.FileProvider;

import com.jaltanex.qd.util.Logger;

import java.io.File;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * 更新包下载回调
 * 
 */
class DownloadCallBack extends AjaxCallBack<File> {
	ProgressDialog progressDialog;// 进度条Dialog
	/**
	 * 当前已下载字节数
	 */
	long bytesLoaded = 0;
	/**
	 * progress() 设置的 onLoading 间隔（毫秒）
	 */
	int tickMillis = 1000;
	/**
	 * Gives access to updateCallback.context, which is used both for the dialog and for starting
	 * the installer.
	 */
	final UpdateInstallListener parentListener;

	DownloadCallBack(UpdateInstallListener parentListener) {
		this.parentListener = parentListener;
		this.progressDialog = new ProgressDialog(this.parentListener.updateCallback.context);
	}

	@Override
	public void onSuccess(File t) {
		handleDownloaded(t);
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		progressDialog.dismiss();
	}

	/**
	 * The authority must match a FileProvider declared with the package name plus ".fileprovider"
	 * and a path covering the file; otherwise getUriForFile throws IllegalArgumentException.
	 */
	public void handleDownloaded(File t) {
		super.onSuccess(t);
		Logger.error(this, t.getAbsolutePath());
		progressDialog.dismiss();
		// 检视更新包
		Intent openFileIntent = new Intent("android.intent.action.VIEW");
		// a file:// Uri may not leave the app (API 24+): the installer reads it through FileProvider
		Context context = this.parentListener.updateCallback.context;
		openFileIntent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", t),
				"application/vnd.android.package-archive");
		// The read grant lets the installer open the content URI.
		openFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		this.parentListener.updateCallback.context.startActivity(openFileIntent);
	}

	@Override
	public void onLoading(long count, long current) {
		Logger.debug(this, String.valueOf(current));
		progressDialog
				.setMessage("正在更新包……   "
						+ String.valueOf((current - bytesLoaded) * 1000 / tickMillis / 1024)
						+ "KB/s");
		progressDialog.setProgress((int) current);
		// The real total replaces the Integer.MAX_VALUE placeholder set in onStart.
		progressDialog.setMax((int) count);
		// Kept so the next tick can work out how many bytes arrived since this one.
		bytesLoaded = current;
		
	}

	@Override
	public void onStart() {
		progressDialog.setCancelable(true);// 设置进度条可以按退回键取消
		progressDialog.setOnCancelListener(new DownloadCancelListener(this));// 进度条cancel监听器
		progressDialog.setOnKeyListener(new DownloadKeyListener( this));// 进度条Key监听器
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在更新包……");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setProgress(0);
		// The total size is unknown until the first onLoading, so the bar starts with a maximum it
		// will never reach.
		progressDialog.setMax(Integer.MAX_VALUE);
		progressDialog.show();
	}

	@Override
	public AjaxCallBack<File> progress(boolean progress, int rate) {
		// The interval is stored before delegating, so the speed figure uses the same tick length
		// the library reports at.
		tickMillis = rate;
		return super.progress(progress, rate);
	}
}
