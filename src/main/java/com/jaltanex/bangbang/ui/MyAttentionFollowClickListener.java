/*
 * Starts a follow or unfollow for one row of the followed-users list. It sets the progress dialog
 * text from the fan's current state, shows the dialog, then hands MyAttentionToggleRunnable to the
 * adapter's executor.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.bangbang.entity.Fans;
import com.jaltanex.qd.util.Logger;

class MyAttentionFollowClickListener implements View.OnClickListener {
    final MyAttentionActivity.FansAdapter adapter;
    final MyAttentionFansViewHolder holder;
    final Fans fans;

    MyAttentionFollowClickListener(MyAttentionActivity.FansAdapter adapter, Fans fans, MyAttentionFansViewHolder holder) {
        this.adapter = adapter;
        this.fans = fans;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Logger.debug("当前点击的fans----：" + fans.toString());
        if (fans.getIsattention() > 0) {
            adapter.activity.dialog.setMessage("正在取消");
        } else {
            adapter.activity.dialog.setMessage("正在关注");
        }
        // The dialog is shown before the work starts; MyAttentionFansHandler dismisses it on codes
        // 2, 3, -2 and -3.
        adapter.activity.dialog.show();
        adapter.executor.execute(new MyAttentionToggleRunnable(this));
    }
}
