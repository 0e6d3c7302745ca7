/*
 * Forwards a tap on the submit control to FeedBackActivity.submitFeedback, which does the actual
 * work.
 */
package com.jaltanex.qd.ui;

import android.view.View;

class FeedBackSubmitListener implements View.OnClickListener {
    final FeedBackActivity activity;

    FeedBackSubmitListener(FeedBackActivity activityParam) {
        activity = activityParam;
    }

    @Override
    public void onClick(View v) {
        activity.submitFeedback();
    }
}
