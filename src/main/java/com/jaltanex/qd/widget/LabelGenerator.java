/*
 * Builds a left-aligned Button for a FlowLayout with an app text color, a background and a click
 * listener. The context must be an Activity, because the screen width comes from its window
 * manager. The button's width is the screen width less 48 px, so a 1080 px screen gives 1032 px.
 */
package com.jaltanex.qd.widget;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.jaltanex.resources.R;

public class LabelGenerator {

	public static Button newInstance(Context context, String btnText,
			View.OnClickListener listener) {
		Button label = new Button(context);
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		int width = dm.widthPixels;

		FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(width - 24 * 2,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		label.setText(btnText);
		label.setGravity(Gravity.LEFT);
		label.setLayoutParams(lp);
		label.setTextColor(context.getResources().getColor(
				R.color.dark_blue_stream_text_color));
		label.setBackgroundResource(R.drawable.rect_bt_bg);
		label.setOnClickListener(listener);
		System.out.println();
		return label;
	}
}
