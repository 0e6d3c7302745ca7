/*
 * Waits 2250 ms on whichever thread runs it, then posts the switch to the main screen onto the UI
 * thread. An interrupt simply ends the wait early.
 */
package com.jaltanex.qd.ui;

class SplashDelayRunnable implements Runnable {

	final SplashActivity activity;

	SplashDelayRunnable(SplashActivity splashActivity) {
		activity = splashActivity;
	}

	@Override
	public void run() {
		// 启动图停留一段时间后再进入首页
		try {
			Thread.sleep(2250);
		} catch (InterruptedException e) {
		}
		activity.runOnUiThread(new SplashStartMainRunnable(this));
	}
}
