/*
 * Closes the purchase dialog opened by the owning listener, whose dialog field is set before this
 * button is wired.
 */
package com.jaltanex.bangbang.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class CancelPurchaseClickListener implements OnClickListener {
    final AnswerPurchaseDialogClickListener purchaseListener;

    CancelPurchaseClickListener(AnswerPurchaseDialogClickListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    @Override
    public void onClick(View v) {
        purchaseListener.dialog.dismiss();
    }
}
