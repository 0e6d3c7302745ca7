/*
 * Opens the person center for the loaded user. While app.userDetail is still null, it instead
 * shows a please-wait toast through the interceptor.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.ui.personalcenter.PersoncenterActivity;

class OpenPersonCenterClickListener
    implements View.OnClickListener
{
    final RightMenuUserCenter center;

    OpenPersonCenterClickListener(RightMenuUserCenter center)
    {
        this.center = center;
    }

    @Override
    public void onClick(View view)
    {
        // The flag is set before the null check, so it is set even when nothing opens.
        center.isLoggedOutFlag = true;
        if(center.app.userDetail != null)
        {
            center.getActivity().startActivityForResult(new Intent(center.getActivity(), PersoncenterActivity.class).putExtra("username", center.app.userDetail.USER_ZHENMING), 200);
        } else
        {
            center.getInterceptor().ToastShort("正在加载您的个人信息，请稍等...");
        }
    }
}
