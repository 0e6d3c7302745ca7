/*
 * Rebuilds a rounded-rectangle path from the current view size on every draw and clips ImageView's
 * drawing to it. roundWidth and roundHeight are the corner radii in pixels.
 */
package com.jaltanex.qd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jaltanex.resources.Styleable;

/**
 * 圆角图片：四角按 roundWidth × roundHeight 的椭圆弧裁掉（默认 5dp）
 */
public class RoundAngleImageView extends ImageView {
	private float roundWidth;
	private float roundHeight;
	private final Path clipPath = new Path();
	private final RectF bounds = new RectF();

	public RoundAngleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		float density = context.getResources().getDisplayMetrics().density;
		// The 5dp defaults are converted to pixels here; values given in XML replace them.
		roundWidth = 5 * density;
		roundHeight = 5 * density;
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, Styleable.RoundAngleImageView);
			roundWidth = a.getDimension(Styleable.RoundAngleImageView_roundWidth, roundWidth);
			roundHeight = a.getDimension(Styleable.RoundAngleImageView_roundHeight, roundHeight);
			a.recycle();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The path is reset and rebuilt on each frame, so a size change is picked up without any
		// extra tracking.
		clipPath.reset();
		bounds.set(0, 0, getWidth(), getHeight());
		clipPath.addRoundRect(bounds, roundWidth, roundHeight, Path.Direction.CW);
		// Saving and then restoring to the returned count keeps the clip from carrying over into
		// later drawing on this canvas.
		int save = canvas.save();
		canvas.clipPath(clipPath);
		// Only onDraw output is clipped. The background, which View.draw paints before onDraw,
		// keeps square corners.
		super.onDraw(canvas);
		canvas.restoreToCount(save);
	}
}
