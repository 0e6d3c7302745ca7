/*
 * Handles a task-list tap while the update badge shows. It marks the task list read on the user
 * detail, hides the badge, opens the money center page in WebActivity and records a
 * browse_tasklist event.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.WebActivity;

class TaskListClickListener implements View.OnClickListener {
    final LoadUserInfoTask task;

    TaskListClickListener(LoadUserInfoTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        task.center.app.userDetail.setRwlbRead();
        task.center.taskBadge.hide(true);
        // Same page, extra and request code 200 as MoneyCenterClickListener.
        task.center.getActivity().startActivityForResult(new Intent(task.center.getActivity(), WebActivity.class).putExtra("url", "http://www.site.example/new320/moneycenter.aspx?uid=" + ConstantsPool.accountName), 200);
        StatService.onEvent(task.center.getActivity(), "browse_tasklist", "\u70B9\u51FB\u201C\u4EFB\u52A1\u5217\u8868\u201D\u6309\u94AE\uFF0C\u8FDB\u884C\u4EFB\u52A1\u4FE1\u606F\u67E5\u770B");
    }
}
