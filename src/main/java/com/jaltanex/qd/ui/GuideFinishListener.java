/*
 * Closes the first-run guide: a tap finishes the FirstTimeInActivity held by the adapter that
 * attached this listener.
 */
package com.jaltanex.qd.ui;

import android.view.View;

class GuideFinishListener implements View.OnClickListener {
    final GuideImageAdapter adapter;

    GuideFinishListener(GuideImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        this.adapter.activity.finish();
    }
}
