/*
 * Lets the back key stop the download while still closing the dialog.
 */
package com.jaltanex.qd.util.network;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DownloadKeyListener implements DialogInterface.OnKeyListener {

	final DownloadCallBack downloadCallback;

	DownloadKeyListener(DownloadCallBack downloadCallback) {
		this.downloadCallback = downloadCallback;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (UpdateChecker.downloadHandler != null) {
				UpdateChecker.downloadHandler.stop();
				UpdateChecker.downloadHandler.cancel(true);
			}
			// Returning false lets the dialog handle back too, so it cancels and
			// DownloadCancelListener also runs.
			return false;
		}
		// Every other key is consumed.
		return true;
	}

}
