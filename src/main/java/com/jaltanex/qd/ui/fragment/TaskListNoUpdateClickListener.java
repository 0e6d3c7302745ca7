/*
 * Opens the same money center page and records the same browse_tasklist event as
 * TaskListClickListener. It changes neither the badge nor the read state, and is installed when
 * the task list has no update.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.WebActivity;

class TaskListNoUpdateClickListener implements View.OnClickListener
{
    final LoadUserInfoTask task;

    TaskListNoUpdateClickListener(LoadUserInfoTask task)
    {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        task.center.getActivity().startActivityForResult(new Intent(task.center.getActivity(), WebActivity.class).putExtra("url", "http://www.site.example/new320/moneycenter.aspx?uid=" + ConstantsPool.accountName), 200);
        StatService.onEvent(task.center.getActivity(), "browse_tasklist", "\u70B9\u51FB\u201C\u4EFB\u52A1\u5217\u8868\u201D\u6309\u94AE\uFF0C\u8FDB\u884C\u4EFB\u52A1\u4FE1\u606F\u67E5\u770B");
    }
}
