/*
 * Handles the purchase button of the amount dialog. It closes the dialog, opens WebActivity on a
 * payment page with the account name as uid, and reports a "purchase_coins" event.
 */
package com.jaltanex.bangbang.uihelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.stats.EventReporter;
import com.jaltanex.qd.ui.WebActivity;

final class PurchaseListener implements View.OnClickListener {
    final Dialog dialog;
    final Activity activity;

    PurchaseListener(Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // String concatenation turns a missing account name into the text "null" in the uid
        // parameter.
        String url = "http://www.portal.example/new320/pay.aspx?uid=" + ConstantsPool.accountName;
        // Uses request code 200, the same as TakeAmountListener, so the caller's onActivityResult
        // cannot tell the two pages apart by code.
        activity.startActivityForResult(
                new Intent(activity, WebActivity.class)
                        .putExtra("url", url)
                        .putExtra("title", "购买财富值"), 200);
        EventReporter.onEvent(activity, "purchase_coins");
    }
}
