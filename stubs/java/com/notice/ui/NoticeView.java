/*
 * Stand-in for com.notice.ui.NoticeView, a keyed in-app notice library that no registry serves:
 * show(context, key) shows the notice text kept for that key (a string resource of the same name)
 * as a short toast; a key with no text shows nothing.
 */
package com.notice.ui;

import android.content.Context;
import android.widget.Toast;

public class NoticeView {

	public static void show(Context context, String key) {
		if (context == null || key == null) {
			return;
		}
		int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
		if (id != 0) {
			Toast.makeText(context, id, Toast.LENGTH_SHORT).show();
		}
	}
}
