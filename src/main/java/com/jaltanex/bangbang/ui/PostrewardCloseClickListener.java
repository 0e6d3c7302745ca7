/*
 * Click handler that finishes the Activity exposed by the post-reward screen's activity field,
 * closing that screen.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class PostrewardCloseClickListener implements View.OnClickListener {
    final PostrewardActivity activity;

    PostrewardCloseClickListener(PostrewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.activity.finish();
    }
}
