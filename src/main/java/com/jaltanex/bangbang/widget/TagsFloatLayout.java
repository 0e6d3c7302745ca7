/*
 * Lays children out in one column, top to bottom, starting at y = 30 px with 10 dp gaps. Sides
 * alternate: even-indexed children sit near the right edge and odd ones near the left, each pulled
 * in by 20 dp plus a random 0 to 49 dp, so positions change on every layout pass.
 */
package com.jaltanex.bangbang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.jaltanex.qd.util.DensityUtils;

import java.util.Random;

public class TagsFloatLayout extends FrameLayout {

	public TagsFloatLayout(Context context) {
		super(context);
	}

	public TagsFloatLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TagsFloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private int randomOffset() {
		Random random = new Random();
		return random.nextInt(50);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int currentY = 30;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int width = child.getMeasuredWidth();
			int height = child.getMeasuredHeight();
			int offset = (int) DensityUtils.dpToPx(getContext(), randomOffset());
			int currentX = i % 2 == 0 ? getWidth() - width
					- (int) (offset + DensityUtils.dpToPx(getContext(), 20)) : (int) (offset + DensityUtils.dpToPx(getContext(), 20));
			// Keeps x non-negative when a child is wider than the space to the left of it.
			currentX = Math.abs(currentX);
			int right2 = currentX + width;
			Log.d("TagsFloatLayout", "   currentX = " + currentX + " right = " + right2);
			if (right2 > getWidth()) {
				// Pulls the right edge in by twice the overflow and re-measures the child to that
				// width: with a layout width of 1000, x at 800 and a 300 px child, right goes from
				// 1100 to 900.
				right2 -= (right2 - getWidth()) * 2;
				child.measure(MeasureSpec.makeMeasureSpec(right2 - currentX, MeasureSpec.UNSPECIFIED), MeasureSpec.UNSPECIFIED);
			}
			Log.d("TagsFloatLayout", "协调宽度以后：   currentX = " + currentX + " right = " + right2);
			child.layout(currentX, currentY, right2, currentY + height);
			currentY = (int) (currentY + height + DensityUtils.dpToPx(getContext(), 10));
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
