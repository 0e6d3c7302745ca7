/*
 * First step of deleting a board message. Picking the first entry of an options list opens a
 * second confirmation dialog, whose buttons lead to MessageDeleteOkListener or
 * MessageDeleteCancelListener. Both receive this listener, through which the OK path reaches the
 * activity and the message.
 */
package com.jaltanex.qd.ui;

import android.content.DialogInterface;

import com.jaltanex.qd.entity.LeftMessage;
import com.jaltanex.qd.ui.feed.CapacityDialogBuilder;

class MessageDeleteConfirmListener implements DialogInterface.OnClickListener {
    final MessageBoardDetailActivity activity;
    final LeftMessage message;

    MessageDeleteConfirmListener(MessageBoardDetailActivity activity, LeftMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the chosen item's index; only index 0 starts the delete flow.
        if (which == 0) {
            CapacityDialogBuilder messageBoardDetailView = new CapacityDialogBuilder(this.activity.hostActivity);
            messageBoardDetailView.setContent("要删除这条留言吗？");
            messageBoardDetailView.setTitle("删除提示");
            messageBoardDetailView.setPositiveButton("确定", new MessageDeleteOkListener(this));
            messageBoardDetailView.setNegativeButton("取消", new MessageDeleteCancelListener(this));
            messageBoardDetailView.create();
        }
    }
}
