/*
 * Shares a text about the current sale item through ShareHelper. The text is built from the
 * seller's name or an anonymous wording, the item title and a fixed share link set in the
 * constructor.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.qd.util.ShareHelper;

class SellDetailsShareClickListener implements View.OnClickListener {
    final Activity_sell_details activity;
    String shareUrl;
    private String shareTitle;

    SellDetailsShareClickListener(Activity_sell_details activity) {
        this.activity = activity;
        shareUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.jaltanex.qd";
    }

    @Override
    public void onClick(View v) {
        if (activity.hasBoughtFragment != null) {
            shareTitle = activity.hasBoughtFragment.getTitle();
        }

        // The not-bought fragment is read second, so its title wins when both fragments exist. If
        // neither exists, shareTitle keeps whatever an earlier click stored.
        if (activity.notBoughtFragment != null) {
            shareTitle = activity.notBoughtFragment.getTitle();
        }

        final String message1 = activity.sellerFragment.getPublisherName() + "人品大爆发，刚刚发布了“" + shareTitle
                + "”。业务帮帮，中国最大的业务员有偿互助平台！ " + shareUrl;
        final String message2 = "活雷锋又出现了，做好事不留名，无名帮友刚刚发布了“" + shareTitle
                + "”。业务帮帮，中国最大的业务员有偿互助平台！ " + shareUrl;
        // anonymous posts are shared without the seller's name
        ShareHelper.shareText(activity.activity, !activity.anonymous ? message1 : message2);
    }
}
