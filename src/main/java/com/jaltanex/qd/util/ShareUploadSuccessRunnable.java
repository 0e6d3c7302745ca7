/*
 * Runs on the UI thread after a Weibo post. It shows a toast, notifies the callback when set, then
 * deletes the cached capture image.
 */
package com.jaltanex.qd.util;

import com.mirezo.capture.ViewImageCache;

class ShareUploadSuccessRunnable implements Runnable {

	@Override
	public void run() {
			CommonToast.createToast(task.context, "分享成功").showShort();
		if(task.callback!=null){
  			  task.callback.onSuccess();
  		}
		ViewImageCache.cacheFile.delete();
		
	}
	ShareUploadSuccessRunnable(ShareUploadTask task){
		this.task = task;
	}
	final ShareUploadTask task;
}
