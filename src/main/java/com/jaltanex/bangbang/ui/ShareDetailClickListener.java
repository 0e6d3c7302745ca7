/*
 * Opens the detail share dialog with the given title behind a fixed tag, the given content, and
 * the preloaded info's second id.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.qd.widget.ShareDialog4Detail;

class ShareDetailClickListener implements View.OnClickListener {
    private String title;
    private String content;
    final MySaledActivity activity;

    /**
     * 构造参数
     *
     * @param title   分享标题
     * @param content 分享内容
     */
    public ShareDetailClickListener(MySaledActivity activity, String title, String content) {
        this.activity = activity;
        this.title = title;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        // Title and content are fixed at construction, so a listener built earlier shares the
        // values it was given then.
        new ShareDialog4Detail(activity.activity, "[六度-工程信息]" + title, content,
                activity.infoPreloader.infoIdSecond, -1).show();
    }
}
