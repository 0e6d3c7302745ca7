/*
 * Retries saving the snapshot of the detail fragment's view, on the UI thread where
 * ViewReleaseTask posts it; any exception from the retry is discarded.
 */
package com.jaltanex.qd.ui.fragment.detail;

import java.io.IOException;

import com.mirezo.capture.ViewImageCache;

class ViewReleaseRetryTask implements Runnable {

	final ViewReleaseTask outerTask;

	ViewReleaseRetryTask(ViewReleaseTask task) {
		outerTask = task;
	}

	@Override
	public void run() {
		try {
			ViewImageCache.saveViewImage(outerTask.outer.getView());
		} catch (IOException e) {
		} catch (Exception e) {
		}
	}

}
