/*
 * Shows a full-window guide image once per preference key. On the first call for a key whose
 * stored value is empty, it records a marker under that key. It then adds a semi-transparent
 * overlay, built from the image_guide layout, to the window manager; a tap on the overlay removes
 * it through RemoveViewOnClickListener. The static fields name the drawable resources for the
 * individual guide screens.
 */
package com.jaltanex.qd.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jaltanex.resources.R;

public class GuideOverlay {

    public static int indexGuideRes = R.drawable.guide_index;
    public static int cityGuideRes = R.drawable.guide_city;
    public static int detailGuideRes = R.drawable.guide_detail;
    public static int keywordGuideRes = R.drawable.guide_keyword_add_to_label;
    public static int typeGuideRes = R.drawable.guide_type;


    public static void showGuideOnce(Context context, String key, int resourceId) {

        String prefValue = PrefsUtil.getString(context, key);
        if (prefValue.equals("")) {

            // The marker is saved before the view is added, so the guide counts as shown even if
            // addView fails.
            PrefsUtil.putString(context, key, "firstGuideRun");

            // 新建一个覆盖到活动表面的视图
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // Window alpha 0.6 draws the whole overlay at 60 percent opacity.
            params.alpha = 0.6f;
            // An application window over the activity: the system refuses TYPE_PHONE (API 26+).
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            params.format = PixelFormat.RGBA_8888;
            View view = LayoutInflater.from(context).inflate(R.layout.image_guide, null);
            ImageView guide = (ImageView) view.findViewById(R.id.guide);

            guide.setImageResource(resourceId);
            view.setOnClickListener(new RemoveViewOnClickListener(wm));
            wm.addView(view, params);
        }
    }

}
