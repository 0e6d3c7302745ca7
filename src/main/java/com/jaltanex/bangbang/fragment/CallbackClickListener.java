/*
 * Forwards a click to secondRoleView's primary action; the click is ignored while secondRoleView
 * is null.
 */
package com.jaltanex.bangbang.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class CallbackClickListener implements OnClickListener {
    final AnswerInformationFragment fragment;

    CallbackClickListener(AnswerInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.secondRoleView != null) {
            fragment.secondRoleView.onPrimaryAction();
        }

    }
}
