/*
 * The constructor styles the badge, hides it and calls applyTo, which moves the target into a new
 * FrameLayout in the target's old slot and adds the badge on top. setBadgePosition and
 * setBadgeMargin only store values. show reads them to build fresh FrameLayout parameters, so
 * changes take effect on the next show. Any position other than 1 to 4 centers the badge.
 */
package com.jaltanex.qd.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标：盖在目标 View 上的小圆角标签。构造时把目标换成一个 FrameLayout，目标和角标都放在里面；
 * show() 之前不可见。位置：1 左上，2 右上，3 左下，4 右下，5 居中
 */
public class BadgeView extends TextView {
	private static final int POSITION_TOP_LEFT = 1;
	private static final int POSITION_TOP_RIGHT = 2;
	private static final int POSITION_BOTTOM_LEFT = 3;
	private static final int POSITION_BOTTOM_RIGHT = 4;

	private int badgePosition = POSITION_TOP_RIGHT;
	private int horizontalMargin;
	private int verticalMargin;

	public BadgeView(Context context, View target) {
		super(context);
		float density = getResources().getDisplayMetrics().density;
		// Example: at density 2 the corner radius is 16 px, and the side padding and margins are
		// 10 px.
		int radius = (int) (8 * density);
		// Eight values, an x and a y radius for each of the four corners.
		float[] radii = new float[] { radius, radius, radius, radius, radius, radius, radius, radius };
		ShapeDrawable background = new ShapeDrawable(new RoundRectShape(radii, null, null));
		background.getPaint().setColor(Color.parseColor("#CCFF0000"));
		setBackgroundDrawable(background);
		setTextColor(Color.WHITE);
		setTypeface(Typeface.DEFAULT_BOLD);
		setPadding((int) (5 * density), 0, (int) (5 * density), 0);
		horizontalMargin = (int) (5 * density);
		verticalMargin = horizontalMargin;
		setVisibility(View.GONE);
		applyTo(target);
	}

	private void applyTo(View target) {
		// The target must already sit in a ViewGroup; with no parent, indexOfChild throws
		// NullPointerException.
		ViewGroup parent = (ViewGroup) target.getParent();
		ViewGroup.LayoutParams lp = target.getLayoutParams();
		int index = parent.indexOfChild(target);
		// Removed first because a view may have only one parent; the saved index and layout
		// parameters let the wrapper take its exact place.
		parent.removeView(target);
		FrameLayout container = new FrameLayout(getContext());
		parent.addView(container, index, lp);
		container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// Added after the target, so the badge draws above it.
		container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		parent.invalidate();
	}

	public void setBadgePosition(int position) {
		badgePosition = position;
	}

	public void setBadgeMargin(int horizontal, int vertical) {
		horizontalMargin = horizontal;
		verticalMargin = vertical;
	}

	public void show() {
		// 宽高沿用调用方设置的布局参数
		ViewGroup.LayoutParams old = getLayoutParams();
		// Keeps the current width and height, WRAP_CONTENT from applyTo unless a caller changed
		// them.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(old.width, old.height);
		switch (badgePosition) {
		case POSITION_TOP_LEFT:
			lp.gravity = Gravity.LEFT | Gravity.TOP;
			// Margins apply only on the two edges the gravity points at.
			lp.setMargins(horizontalMargin, verticalMargin, 0, 0);
			break;
		case POSITION_TOP_RIGHT:
			lp.gravity = Gravity.RIGHT | Gravity.TOP;
			lp.setMargins(0, verticalMargin, horizontalMargin, 0);
			break;
		case POSITION_BOTTOM_LEFT:
			lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
			lp.setMargins(horizontalMargin, 0, 0, verticalMargin);
			break;
		case POSITION_BOTTOM_RIGHT:
			lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
			lp.setMargins(0, 0, horizontalMargin, verticalMargin);
			break;
		default:
			// Centered badges get no margins.
			lp.gravity = Gravity.CENTER;
			break;
		}
		setLayoutParams(lp);
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		hide(false);
	}

	/**
	 * @param animate 为 true 时淡出
	 */
	public void hide(boolean animate) {
		if (animate) {
			AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
			fadeOut.setDuration(200);
			startAnimation(fadeOut);
		}
		setVisibility(View.GONE);
	}
}
