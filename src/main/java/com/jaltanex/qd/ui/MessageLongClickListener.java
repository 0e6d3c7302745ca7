/*
 * Long-press handler for a message row. On the viewer's own board every message opens the options
 * list; elsewhere only messages whose reuid is the logged-in uid do. It returns true in all cases,
 * so the long press is consumed and no click follows.
 */
package com.jaltanex.qd.ui;

import android.view.View;

import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.qd.entity.LeftMessage;

class MessageLongClickListener implements View.OnLongClickListener {
    final MessageListAdapter adapter;
    final int position;
    final LeftMessage message;

    MessageLongClickListener(MessageListAdapter adapter, int position, LeftMessage message) {
        this.adapter = adapter;
        this.position = position;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        if (this.adapter.activity.isOwnBoard) {
            this.adapter.activity.showMessageOptions(this.adapter.getMessage(this.position));
        } else if (this.message.reuid == LoginChecker.getUidInt()) {
            this.adapter.activity.showMessageOptions(this.adapter.getMessage(this.position));
        }
        return true;
    }
}
