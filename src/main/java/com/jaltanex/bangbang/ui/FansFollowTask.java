/*
 * Toggles one fan's follow state when run from the adapter's executor, and reports the outcome to
 * the adapter's handler as a code: 3 or -3 for an unfollow, 2 or -2 for a follow, which
 * FansListHandler turns into toasts. A positive isattention selects the unfollow call. On success
 * the Fans object is updated and a button-background change is posted to the UI thread.
 */
package com.jaltanex.bangbang.ui;

import android.os.Message;

import com.jaltanex.qd.core.ApiClient;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.Logger;

class FansFollowTask implements Runnable {

    final FansFollowClickListener clickListener;

    FansFollowTask(FansFollowClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        // Obtained before the call so that a message is always sent. If the call throws, what
        // is set to the failure code of the attempted action, so the failure toast is shown.
        Message msg = clickListener.adapter.handler.obtainMessage();
        try {
            if (clickListener.fans.getIsattention() > 0) {
                // 取消关注
                if (ApiClient.delGuanZhu(ConstantsPool.accountName, clickListener.fans.getUser_id() + "")) {
                    // 返回消息处理
                    msg.what = 3;
                    // Zero marks the fan as not followed, so the next tap on the same row takes
                    // the follow branch.
                    clickListener.fans.setIsattention(0);

                    // The view change has to run on the UI thread; after an unfollow the button
                    // gets the bt_bang_attention drawable.
                    clickListener.adapter.activity.runOnUiThread(new FansFollowedBackgroundUpdater(this));
                } else {
                    msg.what = -3;
                }
                Logger.debug("当前取消用户id = " + clickListener.adapter.activity.currentUid);
                Logger.debug("取消关注用户id = " + clickListener.fans.getUser_id());
            } else {
                // 加关注
                if (ApiClient.addGuanZhu(ConstantsPool.accountName, clickListener.fans.getUser_id())) {
                    // 返回消息处理
                    msg.what = 2;
                    // A followed fan stores its own user id as the flag, so the next tap sees a
                    // value above zero and unfollows; this works only while user ids are positive.
                    clickListener.fans.setIsattention(clickListener.fans.getUser_id());

                    clickListener.adapter.activity.runOnUiThread(new FansUnfollowedBackgroundUpdater(this));
                } else {
                    msg.what = -2;
                }
                Logger.debug("当前用户id = " + clickListener.adapter.activity.currentUid);
                Logger.debug("关注用户id = " + clickListener.fans.getUser_id());
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (msg.what == 0) {
                msg.what = clickListener.fans.getIsattention() > 0 ? -3 : -2;
            }
        }
        clickListener.adapter.handler.sendMessage(msg);
    }

}
