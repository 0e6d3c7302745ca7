/*
 * Runs on the UI thread after a successful unfollow and sets the row's follow button to the
 * bt_bang_attention background.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.resources.R;

class FansFollowedBackgroundUpdater implements Runnable {
    final FansFollowTask task;

    FansFollowedBackgroundUpdater(FansFollowTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.clickListener.holder.attentionButton.setBackgroundResource(R.drawable.bt_bang_attention);
    }
}
