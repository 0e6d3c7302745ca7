package com.jaltanex.bangbang.fragment;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Cancel button: dismisses the latest purchase dialog and sends no request.
 */
class CancelPurchaseClickListener implements OnClickListener {
    final PurchaseDialogClickListener2 purchaseListener;

    CancelPurchaseClickListener(PurchaseDialogClickListener2 purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    @Override
    public void onClick(View v) {
        purchaseListener.dialog.dismiss();
    }
}
