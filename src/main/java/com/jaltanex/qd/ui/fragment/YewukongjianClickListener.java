/*
 * Handles a paper-button tap while its badge shows. It hides the badge, marks the business space
 * read on the user detail, and opens the space page in WebActivity with the account name and a
 * title extra.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.WebActivity;

class YewukongjianClickListener implements View.OnClickListener
{
    final LoadUserInfoTask task;

    YewukongjianClickListener(LoadUserInfoTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        task.center.paperBadge.hide(true);
        task.center.app.userDetail.setYewukongjianRead();
        task.center.getActivity().startActivityForResult(new Intent(task.center.getActivity(), WebActivity.class).putExtra("url", "http://space.site.example/index.aspx?apptransferuid=" + ConstantsPool.accountName).putExtra("title", "\u516D\u5EA6\u4E1A\u52A1\u7A7A\u95F4"), 200);
    }
}
