/*
 * On a click that passes the LoginRequiredClickListener check, shows the share dialog on the
 * fragment's activity and a toast keyed "share_to_friends".
 */
package com.jaltanex.qd.ui.feed;

import android.content.Context;
import android.view.View;

import com.jaltanex.bangbang.uihelper.LoginRequiredClickListener;
import com.jaltanex.qd.launch.ToastHelper;
import com.jaltanex.qd.widget.ShareDialog4LiuDu;

class ShareClickListener extends LoginRequiredClickListener {
    final NewLeftBangUserCenterFragment fragment;
    public ShareClickListener(NewLeftBangUserCenterFragment fragment, Context context)
    {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onLoggedInClick(View view) {
        //分享到朋友圈
        new ShareDialog4LiuDu(this.fragment.getActivity()).show(); //分享到朋友圈
        ToastHelper.showToast(this.fragment.mainActivity, "share_to_friends");
    }
}
