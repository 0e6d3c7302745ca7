/*
 * Starts the download of the activity's picture url into the app's external cache directory.
 * ImageLoadCallback handles the finished file.
 */
package com.jaltanex.qd.ui;

import com.jaltanex.qd.util.FileDownloader;

final class ImageLoadRunnable implements Runnable {
    final FullscreenPictureActivity activity;

    ImageLoadRunnable(FullscreenPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FileDownloader.getInstance(this.activity.context.getExternalCacheDir().getAbsolutePath() + "/").download(this.activity.url, new ImageLoadCallback(this));
    }
}
