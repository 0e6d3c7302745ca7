package com.jaltanex.qd.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.jaltanex.resources.R;

/**
 * Launcher screen: shows the splash image, then SplashDelayRunnable opens MainActivity after
 * about 2.25 s and this screen finishes.
 */
public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);
		// 等待在后台线程中进行，不阻塞界面
		new Thread(new SplashDelayRunnable(this)).start();
	}
}
