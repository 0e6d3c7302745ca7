/*
 * Runs on the UI thread after the splash delay. It starts MainActivity and finishes the splash
 * activity, so Back does not return to the splash screen.
 */
package com.jaltanex.qd.ui;

import android.content.Intent;

class SplashStartMainRunnable implements Runnable {

	final SplashDelayRunnable splashRunnable;

	SplashStartMainRunnable(SplashDelayRunnable splashDelayRunnable) {
		splashRunnable = splashDelayRunnable;
	}

	@Override
	public void run() {
		splashRunnable.activity.startActivity(new Intent(splashRunnable.activity, MainActivity.class));
		splashRunnable.activity.finish();
	}
}
