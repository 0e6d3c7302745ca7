/*
 * Closes the purchase dialog from its delete view; like the cancel button, it buys nothing.
 */
package com.jaltanex.bangbang.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class DeletePurchaseClickListener implements OnClickListener {
    final AnswerPurchaseDialogClickListener purchaseListener;

    DeletePurchaseClickListener(AnswerPurchaseDialogClickListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    @Override
    public void onClick(View v) {
        purchaseListener.dialog.dismiss();
    }
}
