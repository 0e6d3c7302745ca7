package com.baidu.frontia;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Baidu Frontia's application hook (com.baidu.frontia.FrontiaApplication):
 * initFrontiaApplication only records that the push SDK was set up.
 */
public class FrontiaApplication {

	public static void initFrontiaApplication(Context context) {
		Log.d("Frontia", "initFrontiaApplication " + context.getPackageName());
	}
}
