/*
 * Follows or unfollows the user behind one follow-list row on a worker thread, choosing by that
 * row's isattention flag, then reports the outcome to the adapter's handler. UI changes are posted
 * with runOnUiThread because this code runs off the main thread.
 */
package com.jaltanex.bangbang.ui;

import android.os.Message;

import com.jaltanex.qd.core.ApiClient;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.Logger;

class MyAttentionToggleRunnable implements Runnable {
    final MyAttentionFollowClickListener holder;

    MyAttentionToggleRunnable(MyAttentionFollowClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Codes sent: 2/-2 for follow success/failure, 3/-3 for unfollow success/failure. If an
        // exception is thrown, what is set to the failure code of the attempted action.
        Message msg = holder.adapter.handler.obtainMessage();
        try {
            // A positive flag means the row is currently followed, so this branch unfollows; zero
            // or below takes the follow branch.
            if (holder.fans.getIsattention() > 0) {
                if (ApiClient.delGuanZhu(ConstantsPool.accountName, holder.fans.getUser_id() + "")) {
                    msg.what = 3;
                    holder.fans.setIsattention(0);
                    // Captured before posting so the UI-thread removal drops this exact row
                    // object; after a successful unfollow the row leaves the list and the adapter
                    // is notified.
                    final Object removed = holder.fans;
                    holder.adapter.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            holder.adapter.fans.remove(removed);
                            holder.adapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    msg.what = -3;
                }
                Logger.debug("当前取消用户id = " + holder.adapter.activity.uid);
                Logger.debug("取消关注用户id = " + holder.fans.getUser_id());
            } else {
                if (ApiClient.addGuanZhu(ConstantsPool.accountName, holder.fans.getUser_id())) {
                    msg.what = 2;
                    // The flag now holds the followed user's id, so a later click takes the
                    // unfollow branch whenever that id is positive.
                    holder.fans.setIsattention(holder.fans.getUser_id());
                    holder.adapter.activity.runOnUiThread(new MyAttentionUnattentionRunnable(this));
                } else {
                    msg.what = -2;
                }
                Logger.debug("当前用户id = " + holder.adapter.activity.uid);
                Logger.debug("关注用户id = " + holder.fans.getUser_id());
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (msg.what == 0) {
                msg.what = holder.fans.getIsattention() > 0 ? -3 : -2;
            }
        }
        holder.adapter.handler.sendMessage(msg);
    }

}
