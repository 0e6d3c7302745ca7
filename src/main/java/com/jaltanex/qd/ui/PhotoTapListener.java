/*
 * Treats any tap on the full-screen photo as a request to leave, passing the tapped view to
 * animateExit. The tap coordinates are ignored.
 */
package com.jaltanex.qd.ui;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoTapListener implements PhotoViewAttacher.OnViewTapListener {
    final FullscreenPictureActivity activity;

    PhotoTapListener(FullscreenPictureActivity activityParam) {
        this.activity = activityParam;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        this.activity.animateExit(view);
    }
}
