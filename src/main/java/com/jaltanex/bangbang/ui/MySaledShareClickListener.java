/*
 * Menu entry action that passes a fixed invitation text to ShareHelper.shareText, using the
 * sold-item activity's Activity as context; nothing item-specific is included.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.qd.util.ShareHelper;

class MySaledShareClickListener implements View.OnClickListener {

    final MySaledOverflowMenuClickListener parent;

    MySaledShareClickListener(MySaledOverflowMenuClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        ShareHelper.shareText(parent.activity.activity, "我看到一个不错的信息，想和你分享， "
                + "  下载六度一起来看看吧。" + "d.download.example");
    }
}
