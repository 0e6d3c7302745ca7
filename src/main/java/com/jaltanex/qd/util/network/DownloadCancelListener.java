/*
 * Stops and cancels the shared download when the progress dialog is cancelled.
 */
package com.jaltanex.qd.util.network;

import android.content.DialogInterface;

class DownloadCancelListener implements DialogInterface.OnCancelListener {
	final DownloadCallBack downloadCallback;

	DownloadCancelListener(DownloadCallBack downloadCallback) {
		this.downloadCallback = downloadCallback;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// The handler exists only after Install was clicked, so it is checked for null first.
		if (UpdateChecker.downloadHandler != null) {
			UpdateChecker.downloadHandler.stop();
			UpdateChecker.downloadHandler.cancel(true);
		}
	}

}
