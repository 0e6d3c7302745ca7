/*
 * Runs on the UI thread after a successful follow and sets the row's follow button to the
 * bt_bang_unattention background.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.resources.R;

class FansUnfollowedBackgroundUpdater implements Runnable {
    final FansFollowTask task;

    FansUnfollowedBackgroundUpdater(FansFollowTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.clickListener.holder.attentionButton.setBackgroundResource(R.drawable.bt_bang_unattention);
    }
}
