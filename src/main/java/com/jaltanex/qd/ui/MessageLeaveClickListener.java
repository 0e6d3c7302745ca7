/*
 * Opens LeaveMessageActivity to write a new message on the board of activity.targetUid, passed as
 * the targetUid extra. Request code 3000 tags the result that comes back to this activity.
 */
package com.jaltanex.qd.ui;

import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.ui.feed.LeaveMessageActivity;

class MessageLeaveClickListener implements View.OnClickListener {
    final MessageBoardDetailActivity activity;

    MessageLeaveClickListener(MessageBoardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent().setClass(this.activity.hostActivity, LeaveMessageActivity.class);
        i.putExtra("targetUid", this.activity.targetUid);
        this.activity.startActivityForResult(i, 3000);
    }
}
