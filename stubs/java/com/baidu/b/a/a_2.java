package com.baidu.b.a;

import android.content.Context;

/**
 * Stand-in for the obfuscated Baidu push notification builder com.baidu.b.a.a_2
 * (CustomPushNotificationBuilder), kept under the names the code calls: the constructor takes the
 * layout and the ids of its icon, title and text views; b(int) = notification flags,
 * c(int) = notification defaults, a(int) = status bar icon. It only holds the settings.
 */
public class a_2 {
	final Context context;
	final int layoutId;
	final int iconId;
	final int titleId;
	final int textId;
	int flags;
	int defaults;
	int statusbarIcon;

	public a_2(Context context, int layoutId, int iconId, int titleId, int textId) {
		this.context = context;
		this.layoutId = layoutId;
		this.iconId = iconId;
		this.titleId = titleId;
		this.textId = textId;
	}

	public void b(int flags) {
		this.flags = flags;
	}

	public void c(int defaults) {
		this.defaults = defaults;
	}

	public void a(int statusbarIcon) {
		this.statusbarIcon = statusbarIcon;
	}
}
