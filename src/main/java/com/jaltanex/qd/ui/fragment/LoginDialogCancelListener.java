/*
 * Cancel button handler for the banner's login prompt. It cancels and then dismisses the dialog.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.DialogInterface;

class LoginDialogCancelListener implements android.content.DialogInterface.OnClickListener {

    final BannerItemClickListener listener;

    LoginDialogCancelListener(BannerItemClickListener bannerItemClickListener) {
        this.listener = bannerItemClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
									// cancel() also runs any cancel listener set on the dialog.
									dialog.cancel();
									dialog.dismiss();
								}
}
