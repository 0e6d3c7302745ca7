/*
 * Forwards a click on any view to the owning LeaveMessageActivity's sendMessage, without checking
 * which view was clicked.
 */
package com.jaltanex.qd.ui.feed;

import android.view.View;

class LeaveMessageClickListener implements View.OnClickListener{
		final LeaveMessageActivity activity;
		LeaveMessageClickListener(LeaveMessageActivity activity){
			this.activity = activity;
		}
		@Override
		public void onClick(View v) {
			activity.sendMessage();
		}
	}
