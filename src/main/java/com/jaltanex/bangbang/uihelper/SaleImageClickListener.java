/*
 * Click handler for a sale thumbnail that opens its picture full screen, with the transition
 * starting from the thumbnail ImageView v.
 */
package com.jaltanex.bangbang.uihelper;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.jaltanex.bangbang.entity.ImageObjectForSale;

final class SaleImageClickListener implements View.OnClickListener {
    final Activity act;
    final ImageObjectForSale image;
    final ImageView v;

    SaleImageClickListener(Activity act, ImageObjectForSale image,
                           ImageView v) {
        this.act = act;
        this.image = image;
        this.v = v;
    }

    @Override
    public void onClick(View view) {
        // On displays wider than 720 px, "image200" in the URL is replaced by "imageyuan". The
        // result is written back to image.url, so later clicks reuse the changed URL.
        if (ImageGalleryHelper.isWideScreen(act))
            image.url = image.url.replace("image200", "imageyuan");

        ImageGalleryHelper.openFullscreenPicture(v, image.url);
    }
}
