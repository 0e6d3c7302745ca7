/*
 * Called once the full-screen picture file is downloaded. It decodes the file through
 * ScaledBitmapDecoder with bounds 1024 and 768 into the activity's bitmap. It then posts
 * ShowImageRunnable to the picture view, so the display work runs on the UI thread.
 */
package com.jaltanex.qd.ui;

import com.jaltanex.qd.util.ScaledBitmapDecoder;
import com.jaltanex.qd.util.DownloadCallback;

class ImageLoadCallback implements DownloadCallback {
    final ImageLoadRunnable task;

    ImageLoadCallback(ImageLoadRunnable task) {
        this.task = task;
    }

    @Override
    public void onDownloaded(String filePath) {
        this.task.activity.bitmap = ScaledBitmapDecoder.decodeScaledBitmap(filePath, 1024, 768);
        this.task.activity.picture.post(new ShowImageRunnable(this));
    }
}
