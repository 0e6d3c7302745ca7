/*
 * Opens the about screen from the right-menu user center with request code 300, then records a
 * StatService event named browse_about for the click.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.jaltanex.qd.ui.AboutUsActivity;

final class AboutClickListener
    implements View.OnClickListener
{
    final RightMenuUserCenter center;

    AboutClickListener(RightMenuUserCenter center)
    {
        this.center = center;
    }

    @Override
    public void onClick(View view)
    {
        // The intent's context comes from getInterceptor(), while the launch goes through the host
        // activity, so any result returns to that activity.
        center.getActivity().startActivityForResult(new Intent(center.getInterceptor(), AboutUsActivity.class), 300);
        StatService.onEvent(center.getActivity(), "browse_about", "\u70B9\u51FB\u201C\u5173\u4E8E\u201D\u6309\u94AE\uFF0C\u67E5\u770B\u5173\u4E8E\u4FE1\u606F");
    }
}
