/*
 * Receives broadcasts on behalf of a HistoryFragment, which it keeps as a reference, and inspects
 * the action of each incoming intent in onReceive.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HistoryReceiver extends BroadcastReceiver {

	final HistoryFragment outer;

	HistoryReceiver(HistoryFragment historyFragment) {
		this.outer = historyFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction() == "com.17heli.history") {
		}
	}

}
