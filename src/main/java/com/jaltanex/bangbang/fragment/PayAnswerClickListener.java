/*
 * Starts AnswerInfoLoadTask for the fragment on each click; repeated clicks start separate tasks.
 */
package com.jaltanex.bangbang.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class PayAnswerClickListener implements OnClickListener {
    final AnswerInformationFragment fragment;

    PayAnswerClickListener(AnswerInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new AnswerInfoLoadTask(fragment).execute();
    }
}
