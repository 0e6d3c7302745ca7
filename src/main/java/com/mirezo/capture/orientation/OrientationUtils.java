/*
 * Reports whether the context's current configuration is portrait; square or undefined
 * orientations count as not portrait.
 */
package com.mirezo.capture.orientation;

import android.content.Context;
import android.content.res.Configuration;

public class OrientationUtils {

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
