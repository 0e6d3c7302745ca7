/*
 * Reply button handler that shows the activity's reply box with a hint naming the message's
 * ruser_name. It records the message's isneed and reuid as replyIndex and replyTargetId for the
 * reply being composed.
 */
package com.jaltanex.qd.ui;

import android.view.View;

import com.jaltanex.qd.entity.LeftMessage;

class MessageReplyClickListener implements View.OnClickListener {
    final MessageListAdapter adapter;
    final LeftMessage message;

    MessageReplyClickListener(MessageListAdapter adapter, LeftMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        this.adapter.activity.setReplyVisible(true);
        this.adapter.activity.contentInput.setHint("回复:" + this.message.ruser_name);
        this.adapter.activity.replyIndex = this.message.isneed;
        this.adapter.activity.replyTargetId = this.message.reuid;
    }
}
