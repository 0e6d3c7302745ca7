/*
 * Shares a text summary of the reward through ShareHelper, ending with the fixed link set in the
 * constructor.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.qd.util.ShareHelper;

class ShareClickListener implements View.OnClickListener {
    final Activity_reward_information activity;

    ShareClickListener(Activity_reward_information activity) {
        this.activity = activity;
        url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.jaltanex.qd";
    }

    String url;

    @Override
    public void onClick(View v) {
        try {
            // Example: title "Help", anonymous, getRole() 50 gives "Help（有人悬赏: 50财富）" followed by
            // the slogan and link. Non-anonymous posts use the publisher name in place of 有人. Any
            // exception is printed and nothing is shared.
            String text = activity.rewardFragment.getTitle() + "（"
                    + (activity.anonymous ? "有人" : activity.buyerFragment.getPublisherName())

                    + "悬赏: " + activity.rewardFragment.getRole() + "财富）" + "。业务帮帮，中国最大的业务员有偿互助平台！" + url;
            ShareHelper.shareText(activity.activity, text);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
