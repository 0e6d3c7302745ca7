/*
 * Opens the person center for the loaded user when no notice badge shows. It sets isLoggedOutFlag
 * as the badge variant does, but has no badge to hide.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.ui.personalcenter.PersoncenterActivity;

class NoticesNoBadgeClickListener
    implements View.OnClickListener
{
    final LoadNoticesTask task;

    NoticesNoBadgeClickListener(LoadNoticesTask task)
    {
        this.task = task;
    }

    @Override
    public void onClick(View view)
    {
        task.center.isLoggedOutFlag = true;
        // The username extra is USER_ZHENMING from app.userDetail, with request code 200.
        task.center.getActivity().startActivityForResult(new Intent(task.center.getActivity(), PersoncenterActivity.class).putExtra("username", task.center.app.userDetail.USER_ZHENMING), 200);
    }
}
