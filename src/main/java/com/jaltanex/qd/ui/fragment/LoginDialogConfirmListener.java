/*
 * Confirm button handler for the banner's login prompt. It opens the main activity's behind view
 * through the banner adapter's context.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.DialogInterface;

import com.jaltanex.qd.ui.MainActivity;

class LoginDialogConfirmListener implements android.content.DialogInterface.OnClickListener {

    final BannerItemClickListener listener;

    LoginDialogConfirmListener(BannerItemClickListener bannerItemClickListener) {
        this.listener = bannerItemClickListener;
    }

    /**
     * The adapter's context must be a MainActivity, or this cast throws.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((MainActivity) listener.adapter.context).showBehind(256);
									}
}
