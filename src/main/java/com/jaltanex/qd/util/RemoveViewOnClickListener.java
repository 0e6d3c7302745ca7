/*
 * Click listener that removes the clicked view from the given WindowManager, printing and
 * swallowing any exception the removal throws.
 */
package com.jaltanex.qd.util;

import android.view.View;
import android.view.WindowManager;

final class RemoveViewOnClickListener implements View.OnClickListener {
	final WindowManager windowManager;

	RemoveViewOnClickListener(WindowManager windowManager) {
		this.windowManager = windowManager;
	}

	@Override
	public void onClick(View v) {
		try {
			windowManager.removeView(v);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
