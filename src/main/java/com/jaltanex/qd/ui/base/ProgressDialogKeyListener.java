/*
 * Returns true for every key, so the progress dialog consumes all key events, Back included, and
 * cannot be dismissed from the keyboard.
 */
package com.jaltanex.qd.ui.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ProgressDialogKeyListener implements DialogInterface.OnKeyListener {
	final CommonActivityInterceptor interceptor;
	ProgressDialogKeyListener(CommonActivityInterceptor interceptor){this.interceptor = interceptor;}
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return true;
	}
}
