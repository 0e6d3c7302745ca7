/*
 * Task runner for one scaling batch whose completion hook moves to the UI thread through the
 * util's context before reporting the end.
 */
package com.jaltanex.bangbang.utils;

import com.jaltanex.bangbang.imagechooser.ConcurrentTaskRunner;

class ScaleTaskBatch extends ConcurrentTaskRunner {
	final ScaleImagesRunnable outer;

	ScaleTaskBatch(ScaleImagesRunnable rawr) {
		this.outer = rawr;
	}

	@Override
	public void onTasksFinished() {
		outer.util.context.runOnUiThread(new ScaleFinishedRunnable(this));
	}
}
