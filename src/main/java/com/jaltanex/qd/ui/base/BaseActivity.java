/*
 * Adds one public field, _this, holding the activity itself, to CommonActivityInterceptor.
 */
package com.jaltanex.qd.ui.base;

import android.app.Activity;

/**
 * 大多数界面的基类：CommonActivityInterceptor 的竖屏、进度框、提示、动画等都由此继承
 */
public class BaseActivity extends CommonActivityInterceptor {
	public Activity _this = this;
}
