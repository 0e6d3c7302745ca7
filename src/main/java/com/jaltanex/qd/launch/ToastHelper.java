/*
 * Shows a text message by passing it straight to NoticeView.show.
 */
package com.jaltanex.qd.launch;

import android.content.Context;

public class ToastHelper {

	public static void showToast(Context context,String msg) {
		com.notice.ui.NoticeView.show(context, msg);
	}
}
