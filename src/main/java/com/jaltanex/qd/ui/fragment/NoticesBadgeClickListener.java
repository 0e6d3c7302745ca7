/*
 * Handles a myDataButton tap while the notice badge shows. It sets isLoggedOutFlag, hides the
 * badge and opens the person center for the loaded user.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.ui.personalcenter.PersoncenterActivity;

class NoticesBadgeClickListener
    implements View.OnClickListener
{
    final LoadNoticesTask task;

    NoticesBadgeClickListener(LoadNoticesTask task)
    {
        this.task = task;
    }

    @Override
    public void onClick(View view)
    {
        // Setting the flag first keeps the next LoadNoticesTask result from showing the badge
        // again.
        task.center.isLoggedOutFlag = true;
        task.badge.hide(true);
        task.center.getActivity().startActivityForResult(new Intent(task.center.getActivity(), PersoncenterActivity.class).putExtra("username", task.center.app.userDetail.USER_ZHENMING), 200);
    }
}
