/*
 * Two static helpers: one reads the default display's metrics, the other converts dp to px.
 */
package com.jaltanex.qd.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与 dp/px 换算
 */
public class DensityUtils {

	/**
	 * 默认显示屏的尺寸信息
	 */
	public static DisplayMetrics getDisplayMetrics(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm;
	}

	/**
	 * dp 转 px，按屏幕密度换算
	 */
	public static float dpToPx(Context context, float dp) {
		// Example: 8 dp at density 1.5 gives 12.0 px, with no rounding.
		return dp * context.getResources().getDisplayMetrics().density;
	}
}
