/*
 * Reveals the downloaded picture once it is decoded. It hides the progress bar, fades the picture
 * in over 700 ms, sets the bitmap and refreshes the PhotoViewAttacher. It must run on the UI
 * thread, which is why ImageLoadCallback posts it to the picture view.
 */
package com.jaltanex.qd.ui;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

class ShowImageRunnable implements Runnable {
    final ImageLoadCallback listener;

    ShowImageRunnable(ImageLoadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.task.activity.progressBar.setVisibility(8);
        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(700);
        // fillAfter keeps the fully opaque end state once the fade finishes.
        fadeIn.setFillAfter(true);
        fadeIn.setFillBefore(false);
        fadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
        this.listener.task.activity.picture.startAnimation(fadeIn);
        this.listener.task.activity.picture.setImageBitmap(this.listener.task.activity.bitmap);
        // The attacher is updated after the bitmap is set, so its scaling applies to the new
        // image, centred inside the view.
        this.listener.task.activity.photoViewAttacher.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this.listener.task.activity.photoViewAttacher.update();
    }
}
