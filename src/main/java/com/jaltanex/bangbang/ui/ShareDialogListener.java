/*
 * Opens ShareDialog4Detail for the current item. It passes a fixed prefix plus the stored title,
 * the stored content, detailsHelper.infoIdSecond and -1.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.qd.widget.ShareDialog4Detail;
import com.tencent.mm.sdk.platformtools.Log;

class ShareDialogListener implements View.OnClickListener {
    final Activity_sell_details activity;
    private String title;
    private String content;

    public ShareDialogListener(Activity_sell_details activity, String title, String content) {
        this.activity = activity;
        this.title = title;
        this.content = content;
    }

    @Override
    public void onClick(View v) {

        // The title and content are logged at info level before the dialog opens.
        Log.i("title and content", title + "..." + content);
        new ShareDialog4Detail(activity.activity, "[六度-工程信息]" + title, content, activity.detailsHelper.infoIdSecond, -1).show();

    }
}
