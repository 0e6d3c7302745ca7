/*
 * Logs each PreparedImageListener onScaled event and passes its boolean result on to the
 * fragment's callback. The result is dropped when no callback is set.
 */
package com.jaltanex.bangbang.fragment;

import com.jaltanex.bangbang.uihelper.PreparedImageListener;
import com.jaltanex.qd.util.Logger;

class FInfoFreeScaleListener implements PreparedImageListener {
	final FInfoFreeFragment fragment;

	FInfoFreeScaleListener (FInfoFreeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScaled(boolean result) {
		Logger.info("handleScale", "处理完毕，已回调到FInfoUnfreeFragment");
		if (fragment.callback != null) {
			fragment.callback.onScaleHandled(result);
		}
	}
}
