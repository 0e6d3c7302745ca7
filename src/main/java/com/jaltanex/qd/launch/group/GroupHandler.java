/*
 * Receives the messages that the group tasks post; the switch takes no action for what 100 or 200.
 */
package com.jaltanex.qd.launch.group;

import android.os.Message;

import com.jaltanex.qd.core.AppHandler;

class GroupHandler extends AppHandler {
	final GroupPresenter presenter;

	GroupHandler(GroupPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 100:

			break;

		case 200:
			break;
		}
	}

}
