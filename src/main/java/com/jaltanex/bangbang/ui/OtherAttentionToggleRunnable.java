/*
 * Follows or unfollows the user on one row of the other-user attention list on a worker thread,
 * after checking that someone is logged in. The outcome goes to the adapter's handler as what 2,
 * -2, 3 or -3, and after a success the row's button background is swapped on the UI thread.
 */
package com.jaltanex.bangbang.ui;

import android.os.Message;

import com.jaltanex.qd.core.ApiClient;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.base.CommonActivityInterceptor;
import com.jaltanex.qd.util.Logger;

class OtherAttentionToggleRunnable implements Runnable {

    final OtherAttentionFansItemClickListener item;

    OtherAttentionToggleRunnable(OtherAttentionFansItemClickListener item) {
        this.item = item;
    }

    @Override
    public void run() {
        // Returns early; the dialog shown by the click is dismissed and the tip shown on the UI thread.
        if (!CommonActivityInterceptor.isLoggin()) {
            // Without a login no message is sent, so the dialog has to be closed here; the UI work
            // is posted because this runs on the executor thread.
            item.adapter.owner.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    item.adapter.owner.loadingDialog.dismiss();
                    item.adapter.owner.ToastLong("您还没有登录不可关注");
                }
            });
            return;
        }
        // An exception before a result is known sends the failure code for the attempted action.
        Message msg = item.adapter.handler.obtainMessage();
        try {
            // A positive isattention means the row is followed, so the unfollow call is made;
            // otherwise the follow call is made.
            if (item.fans.getIsattention() > 0) {
                if (ApiClient.delGuanZhu(ConstantsPool.accountName, item.fans.getUser_id() + "")) {
                    msg.what = 3;
                    item.fans.setIsattention(0);
                    item.adapter.owner.runOnUiThread(new OtherAttentionAttentionRunnable(this));

                } else {
                    msg.what = -3;
                }
                Logger.debug("当前取消用户id = " + item.adapter.owner.myUid);
                Logger.debug("取消关注用户id = " + item.fans.getUser_id());
            } else {
                if (ApiClient.addGuanZhu(ConstantsPool.accountName, item.fans.getUser_id())) {
                    msg.what = 2;
                    // Storing the followed user's id as the flag makes the next click on this row
                    // take the unfollow branch, given a positive id.
                    item.fans.setIsattention(item.fans.getUser_id());
                    item.adapter.owner.runOnUiThread(new OtherAttentionUnattentionRunnable(this));
                } else {
                    msg.what = -2;
                }
                Logger.debug("当前用户id = " + item.adapter.owner.myUid);
                Logger.debug("关注用户id = " + item.fans.getUser_id());
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (msg.what == 0) {
                msg.what = item.fans.getIsattention() > 0 ? -3 : -2;
            }
        }
        item.adapter.handler.sendMessage(msg);
    }
}
