/*
 * Redraws the fragment's note list on message 100, which DeleteItemTask sends after removing a
 * note; it ignores all other messages.
 */
package com.jaltanex.qd.ui.businessnote;

import android.os.Message;

import com.jaltanex.qd.core.AppHandler;

class RefreshHandler extends AppHandler{
	
	
	final EachGroupListFragment fragment;
	RefreshHandler(EachGroupListFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 100) {
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
