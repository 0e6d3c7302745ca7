/*
 * Posted to the UI thread when every task in a scaling batch has finished; it logs the end and, if
 * util.onReceivedSmall is set, reports success to it.
 */
package com.jaltanex.bangbang.utils;

import com.jaltanex.qd.util.Logger;

class ScaleFinishedRunnable implements Runnable {
	final ScaleTaskBatch owner;

	ScaleFinishedRunnable(ScaleTaskBatch rawtty) {
		this.owner = rawtty;
	}

	@Override
	public void run() {
		Logger.info("handleScale", "处理三张图片结束");
		if (owner.outer.util.onReceivedSmall != null)
			owner.outer.util.onReceivedSmall.onScaled(true);
	}
}
