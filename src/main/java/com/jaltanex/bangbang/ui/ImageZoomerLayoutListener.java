/*
 * Measures the top of the visible window once the zoom screen is laid out, and gives the image
 * view the usable height and the full width.
 */
package com.jaltanex.bangbang.ui;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class ImageZoomerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ImageZoomerActivity activity;

    ImageZoomerLayoutListener(ImageZoomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Zero means not yet measured; once it is set, later layout passes skip this block.
        if (activity.offset == 0) {
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // 状态栏高度
            activity.offset = rect.top;
            // Example: a screenHeight of 1920 with a top of 75 gives 1845.
            activity.imageView.setScreen_H(activity.screenHeight - activity.offset);
            activity.imageView.setScreen_W(activity.screenWidth);
        }
    }
}
