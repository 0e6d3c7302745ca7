/*
 * Handles a tap on a fan row's follow button by queuing a FansFollowTask on the adapter's
 * executor.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.bangbang.entity.Fans;

class FansFollowClickListener implements View.OnClickListener {

    /**
     * The three references give the task access to the handler, the row's button and the fan's
     * follow state.
     */
    final FansListActivity.FansAdapter adapter;
    final FansViewHolder holder;
    final Fans fans;

    FansFollowClickListener(FansListActivity.FansAdapter adapter, Fans fans, FansViewHolder holder) {
        this.adapter = adapter;
        this.fans = fans;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.executor.execute(new FansFollowTask(this));
    }

}
