/*
 * Fills a container with 86 dp square, center-cropped thumbnails for sale or answer images, and
 * opens a tapped one in FullscreenPictureActivity. Both add methods build one padded ImageView per
 * list item, attach a click listener for that image type, add the view and let the image cache
 * load the URL into it. The listeners call isWideScreen and then openFullscreenPicture, which
 * works out where the picture is drawn on screen so the full-screen activity can start from there.
 */
package com.jaltanex.bangbang.uihelper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.app.ActivityOptions;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaltanex.bangbang.entity.ImageObjectForAnswer;
import com.jaltanex.bangbang.entity.ImageObjectForSale;
import com.jaltanex.qd.ui.FullscreenPictureActivity;
import com.jaltanex.qd.util.DensityUtils;
import com.jaltanex.qd.util.network.ImageCacheProvider;
import com.jaltanex.qd.widget.FlowLayout;

import java.util.List;

public class ImageGalleryHelper {

    public static void addSaleImages(Activity act, ViewGroup container,
                                     List<ImageObjectForSale> images) {
        for (ImageObjectForSale image : images) {
            ImageView v = new ImageView(act);
            FlowLayout.LayoutParams layout = new FlowLayout.LayoutParams((int) DensityUtils.dpToPx(act, 86.0F), (int) DensityUtils.dpToPx(act, 86.0F));
            v.setLayoutParams(layout);
            v.setPadding((int) DensityUtils.dpToPx(act, 5.0F), (int) DensityUtils.dpToPx(act, 5.0F), (int) DensityUtils.dpToPx(act, 5.0F), (int) DensityUtils.dpToPx(act, 5.0F));
            v.setScaleType(ImageView.ScaleType.CENTER_CROP);
            v.setOnClickListener(new SaleImageClickListener(act, image, v));
            container.addView(v);

            ImageCacheProvider.getImageCache(act).display(v, image.url);
        }
        // An empty list adds no views, but the container is still invalidated.
        container.invalidate();
    }

    public static boolean isWideScreen(Activity act) {
        // Compares raw pixel width, not dp: a 1080 px wide display returns true and a 720 px one
        // returns false.
        return DensityUtils.getDisplayMetrics(act).widthPixels > 720;
    }

    public static void addAnswerImages(Activity act, ViewGroup container,
                                       List<ImageObjectForAnswer> images) {
        for (ImageObjectForAnswer image : images) {
            ImageView v = new ImageView(act);
            FlowLayout.LayoutParams layout = new FlowLayout.LayoutParams((int) DensityUtils.dpToPx(act, 86.0F), (int) DensityUtils.dpToPx(act, 86.0F));
            v.setLayoutParams(layout);
            v.setOnClickListener(new AnswerImageClickListener(act, image, v));
            v.setPadding((int) DensityUtils.dpToPx(act, 5.0F), (int) DensityUtils.dpToPx(act, 5.0F), (int) DensityUtils.dpToPx(act, 5.0F), (int) DensityUtils.dpToPx(act, 5.0F));
            v.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(v);

            ImageCacheProvider.getImageCache(act).display(v, image.url);
        }
        container.invalidate();
    }

    static void openFullscreenPicture(ImageView iv, String url) {
        Drawable pic = iv.getDrawable();
        Bitmap origin = null;
        // Only a BitmapDrawable gives the bitmap size needed for the drawn bounds. Otherwise
        // origin stays null and the plain visible rect is used.
        if (pic instanceof BitmapDrawable)
            origin = ((BitmapDrawable) pic).getBitmap();

        Rect rect = new Rect();
        boolean got = iv.getGlobalVisibleRect(rect);
        // The view counts as clipped when its visible rect is smaller than the view, or when
        // getGlobalVisibleRect reports it is not visible at all.
        boolean isClipped = rect.width() < iv.getWidth()
                || rect.height() < iv.getHeight();
        if (!got) {
            isClipped = true;
        }
        if (origin != null && !isClipped) {
            int p = origin.getWidth();
            int q = origin.getHeight();
            int r = iv.getWidth();
            int s = iv.getHeight();

            float scale = 1;
            // Takes the smaller of the two ratios so the whole bitmap fits. For example, a 200x100
            // bitmap in a 100x100 view gives ratios 0.5 and 1, so scale is 0.5.
            if ((float) r / p > (float) s / q) {
                scale = (float) s / q;
            } else {
                scale = (float) r / p;
            }
            int h = (int) (p * scale);
            int w = (int) (q * scale);

            // Splits the leftover space on each axis. In the example the scaled picture is 100x50,
            // so xo is 0 and yo is 25, and the rect shrinks by 25 px at top and bottom.
            int xo = (r - h) / 2;
            int yo = (s - w) / 2;

            rect.set(rect.left + xo, rect.top + yo, rect.right - xo, rect.bottom
                    - yo);

        }

        Intent i = new Intent(iv.getContext(), FullscreenPictureActivity.class);
        i.putExtra("url", url);
        // The "rect" extra is added only when picture bounds were computed; source bounds are
        // always set, falling back to the visible rect.
        if (!isClipped && origin != null)
            i.putExtra("rect", rect);
        i.setSourceBounds(rect);
        // The scale-up grows from the thumbnail's full size at its origin. The view's context is
        // cast to Activity to start it.
        Bundle translateBundle = ActivityOptions.makeScaleUpAnimation(
                iv, 0, 0, iv.getWidth(), iv.getHeight()).toBundle();
        ((Activity) iv.getContext()).startActivity(i, translateBundle);
    }
}
