/*
 * Opens the same space page, title and request code 200 as YewukongjianClickListener, without
 * touching paperBadge or the read state; it is used when isBusinessUpdated is false.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.WebActivity;

class YewukongjianNoUpdateClickListener implements View.OnClickListener
{
    final LoadUserInfoTask task;

    YewukongjianNoUpdateClickListener(LoadUserInfoTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        task.center.getActivity().startActivityForResult(new Intent(task.center.getActivity(), WebActivity.class).putExtra("url", "http://space.site.example/index.aspx?apptransferuid=" + ConstantsPool.accountName).putExtra("title", "\u516D\u5EA6\u4E1A\u52A1\u7A7A\u95F4"), 200);
    }
}
