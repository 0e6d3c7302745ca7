/*
 * Starts the purchase load for the fragment's answer and closes the purchase dialog; the task runs
 * on its own, so the dialog closes without waiting for the result.
 */
package com.jaltanex.bangbang.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class BuyConfirmClickListener implements OnClickListener {
    final AnswerPurchaseDialogClickListener purchaseListener;

    BuyConfirmClickListener(AnswerPurchaseDialogClickListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    @Override
    public void onClick(View v) {
        new AnswerDetailLoadTask(purchaseListener.fragment).execute();
        purchaseListener.dialog.dismiss();
    }
}
