/*
 * Confirms the best-answer choice by running firstRoleView's secondary action, hiding the
 * satisfaction block and closing the dialog. While firstRoleView is null the click does nothing
 * and the dialog stays open.
 */
package com.jaltanex.bangbang.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class BestAnswerConfirmClickListener implements OnClickListener {
    final BestAnswerDialogClickListener dialogListener;

    BestAnswerConfirmClickListener(BestAnswerDialogClickListener dialogListener) {
        this.dialogListener = dialogListener;

    }

    @Override
    public void onClick(View v) {
        if (dialogListener.fragment.firstRoleView != null) {
            dialogListener.fragment.firstRoleView.onSecondaryAction();
            dialogListener.fragment.questioningSatisfactionBlock.setVisibility(View.GONE);
            dialogListener.dialog.dismiss();
        }

    }
}
