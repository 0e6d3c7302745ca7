/*
 * Gives a view group the input-area background and 10 dp padding on every side, converted to
 * pixels with the application context. It then invalidates and requests layout so that the new
 * background and padding take effect.
 */
package com.jaltanex.bangbang.views;

import android.view.ViewGroup;

import com.jaltanex.resources.R;
import com.jaltanex.qd.util.DensityUtils;

public class InputAreaStyle {
    public static final void applyInputArea(ViewGroup group) {
	applyBackground(group, R.drawable.input_area2);
    }

    private static void applyBackground(ViewGroup group, int resId) {
	group.setBackgroundResource(resId);
	int padding = (int) DensityUtils.dpToPx(group.getContext().getApplicationContext(), 10);
	group.setPadding(padding, padding, padding, padding);
	group.invalidate();
	group.requestLayout();
    }
}
