/*
 * Action that hides the answer-reward screen's progress view with GONE, so the view also stops
 * taking layout space.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.bangbang.contract.Action;

class HideViewCallback implements Action {
    final Activity_answer_reward activity;

    HideViewCallback(Activity_answer_reward activity) {
        this.activity = activity;
    }

    @Override
    public void perform() {
        activity.progressView.setVisibility(View.GONE);
    }
}
