/*
 * Dismisses the best-answer dialog without acting; the dialog is read from the owning listener,
 * which sets it before wiring this button.
 */
package com.jaltanex.bangbang.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class BestAnswerCancelClickListener implements OnClickListener {
    final BestAnswerDialogClickListener dialogListener;

    BestAnswerCancelClickListener(BestAnswerDialogClickListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(View v) {
        dialogListener.dialog.dismiss();
    }
}
