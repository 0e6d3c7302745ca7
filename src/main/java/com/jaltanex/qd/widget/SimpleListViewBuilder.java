/*
 * Builds a ListView with shared styling: full width, wrap-content height, light grey dividers and
 * a faint dark press highlight.
 */
package com.jaltanex.qd.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;
import android.widget.ListView;

public class SimpleListViewBuilder {
	
	public static ListView build(Context context) {
		ListView lv = new ListView(context);
		lv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		// Blocks focus on row children so focusable widgets inside rows don't take taps meant for
		// the list item.
		lv.setDescendantFocusability(ListView.FOCUS_BLOCK_DESCENDANTS);
		lv.setFastScrollEnabled(true);
		lv.setSmoothScrollbarEnabled(true);
		lv.setDivider(new ColorDrawable(Color.parseColor("#E2E2E2")));
		lv.setFadingEdgeLength(0);
		// A fully transparent cache hint keeps rows from drawing a solid colour while scrolling.
		lv.setCacheColorHint(Color.parseColor("#00000000"));
		lv.setSelector(new ColorDrawable(Color.parseColor("#11000000")));
		return lv;
	}

}
