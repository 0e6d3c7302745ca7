/*
 * Dismisses the dialog first, then calls finishCurrent if closeThisActivityAfterCancelled is set
 * at the time of the click.
 */
package com.jaltanex.qd.widget;

import android.view.View;

/**
 * ShareDialog的取消按钮：关闭对话框，需要时一并关闭当前Activity。
 */
class ShareCancelClickListener implements View.OnClickListener {
	final ShareDialog dialog;

	ShareCancelClickListener(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.closeThisActivityAfterCancelled)
			dialog.finishCurrent();
	}
}
