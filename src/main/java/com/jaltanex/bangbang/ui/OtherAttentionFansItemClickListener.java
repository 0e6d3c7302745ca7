/*
 * Reacts to a tap on a row's follow button by showing the loading dialog, worded for unfollowing
 * or following, and starting the toggle.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.bangbang.entity.Fans;
import com.jaltanex.qd.util.Logger;

class OtherAttentionFansItemClickListener implements View.OnClickListener {

    final OtherAttentionActivity.FansAdapter adapter;
    final Fans fans;
    final OtherAttentionFansViewHolder holder;

    OtherAttentionFansItemClickListener(OtherAttentionActivity.FansAdapter adapter, Fans fans, OtherAttentionFansViewHolder holder) {
        this.adapter = adapter;
        this.fans = fans;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Logger.debug("当前点击的fans----：" + fans.toString());
        if (fans.getIsattention() > 0) {
            adapter.owner.loadingDialog.setMessage("正在取消");
        } else {
            adapter.owner.loadingDialog.setMessage("正在关注");
        }
        adapter.owner.loadingDialog.show();

        // The toggle runs on the adapter's executor, off the UI thread; the dialog is later
        // dismissed by the handler or by the toggle's not-logged-in path.
        adapter.executor.execute(new OtherAttentionToggleRunnable(this));
    }
}
