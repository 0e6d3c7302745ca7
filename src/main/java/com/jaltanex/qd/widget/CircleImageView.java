/*
 * onDraw clips the canvas to a circle inset by the border width and lets ImageView draw inside it.
 * It then restores the clip and strokes the border ring outside the picture.
 */
package com.jaltanex.qd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jaltanex.resources.Styleable;

/**
 * 圆形头像：图片裁成内切圆，外圈画 border_width 宽、border_color 色的边（默认无边、黑色）
 */
public class CircleImageView extends ImageView {
	private int borderWidth;
	private int borderColor = Color.BLACK;
	/**
	 * Reused on every draw instead of allocating.
	 */
	private final Path clipPath = new Path();
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// Without attributes the border stays 0 and black.
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, Styleable.CircleImageView);
			borderWidth = a.getDimensionPixelSize(Styleable.CircleImageView_border_width, 0);
			borderColor = a.getColor(Styleable.CircleImageView_border_color, Color.BLACK);
			a.recycle();
		}
		borderPaint.setStyle(Paint.Style.STROKE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// The smaller half, so the circle fits a non-square view.
		float radius = Math.min(cx, cy);
		clipPath.reset();
		clipPath.addCircle(cx, cy, radius - borderWidth, Path.Direction.CW);
		// Saved and restored so the clip does not cut off the border.
		int save = canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		canvas.restoreToCount(save);
		if (borderWidth > 0) {
			borderPaint.setColor(borderColor);
			borderPaint.setStrokeWidth(borderWidth);
			// Example: a 100x80 view with border 4 has radius 40 and a clip of 36; the stroke,
			// centered at 38, spans 36 to 40.
			canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
		}
	}
}
