/*
 * Handles a tap on a banner image. A logged-in user gets a WebActivity built from the adapter's
 * current link prefix plus their account name; anyone else is asked to log in first.
 */
package com.jaltanex.qd.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.jaltanex.resources.R;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.WebActivity;

class BannerItemClickListener implements View.OnClickListener {

    final EngineerBannerAdapter adapter;

    BannerItemClickListener(EngineerBannerAdapter adapter) {
        this.adapter = adapter;
    }

				@Override
				public void onClick(View v) {
        // A null account name counts as not logged in. The URL is the prefix followed by the
        // account name, so a prefix ending in "uid=" gets the name as its uid value.
        if (ConstantsPool.accountName != null) {
            adapter.context.startActivity(new Intent(adapter.context, WebActivity.class).putExtra(
                    "url", adapter.linkPrefix + ConstantsPool.accountName).putExtra("title", "会员活动"));
			}else{
            // The dialog's confirm and cancel handlers receive this listener so they can reach the
            // adapter's context.
            new AlertDialog.Builder(adapter.context).setMessage(R.string.tip_to_tell_user_to_login)
                                        .setPositiveButton("登录", new LoginDialogConfirmListener(this))
                                        .setNegativeButton("取消", new LoginDialogCancelListener(this)).show();
									}
}
}
