/*
 * Broadcast receiver owned by HistoryActivity that hides the activity's progress bar when the
 * history action arrives.
 */
package com.jaltanex.qd.ui.usercenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class HistoryReceiver extends BroadcastReceiver {
	final HistoryActivity activity;

	HistoryReceiver(HistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The action is checked again here even though registration already filters on it, and any
		// other action is ignored.
		if ("com.17heli.history".equals(intent.getAction())) {
				activity.progressBar.setVisibility(View.GONE);
		}
	}	
}
