/*
 * Saves a snapshot of Fragment1Intro's view on the background thread that DetailHandler starts. An
 * IOException is dropped. Any other exception makes it post ViewReleaseRetryTask to run the save
 * once more on the UI thread.
 */
package com.jaltanex.qd.ui.fragment.detail;

import java.io.IOException;

import com.mirezo.capture.ViewImageCache;

class ViewReleaseTask implements Runnable {

	final Fragment1Intro outer;

	ViewReleaseTask(Fragment1Intro outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		try {
			ViewImageCache.saveViewImage(outer.getView());
		} catch (IOException e) {
		} catch (Exception e) {
			try {
				// getActivity() returns null once the fragment is detached; the resulting
				// exception is caught and printed.
				outer.getActivity().runOnUiThread(new ViewReleaseRetryTask(this));
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

}
