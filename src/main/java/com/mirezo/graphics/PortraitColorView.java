/*
 * Portrait layout of the color picker, with the hue ring above the view's center and a horizontal
 * gradient bar below it. The constructor sizes the view from the display and derives the ring,
 * center and bar geometry around an origin at the ring center. onDraw and onTouchEvent shift by
 * matching amounts, and the shared base class handles touch state, preview color and selection.
 */
package com.mirezo.graphics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.Display;
import android.view.MotionEvent;

class PortraitColorView extends ColorPickerDialog.ColorPickerView {

	final ColorPickerDialog ownerDialog;

	public PortraitColorView(ColorPickerDialog ownerDialog, Context context, ColorListener colorListener) {
		super(ownerDialog, context, colorListener);

		this.ownerDialog = ownerDialog;
		Display display = ownerDialog.getWindow().getWindowManager().getDefaultDisplay();
		// Example: a 1080×1920 display gives viewHeight 960 - 36 = 924 and viewWidth 756.
		viewHeight = (int) (display.getHeight() * 0.5f) - 36;
		viewWidth = (int) (display.getWidth() * 0.7f);

		setMinimumHeight(viewHeight);
		setMinimumWidth(viewWidth);

		Shader colorsShader = new SweepGradient(0, 0, ringColors, null);

		ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		ringPaint.setShader(colorsShader);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(50);

		// Here the radius comes from the width: 756 / 2 = 378, times 0.7 is 264.6, minus 25 gives
		// 239.6, so the outer edge is at 264.6.
		radius = (viewWidth / 2) * 0.7f - ringPaint.getStrokeWidth() * 0.5f;

		centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		centerPaint.setColor(ownerDialog.initialColor);
		centerPaint.setStrokeWidth(5);
		centerRadius = (radius - ringPaint.getStrokeWidth() / 2) * 0.7f;

		outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		outlinePaint.setColor(Color.parseColor("#72A1D1"));
		outlinePaint.setStrokeWidth(4);

		gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		gradientPaint.setStrokeWidth(5);

		// The bar spans the ring's full horizontal extent and sits below the outer edge after half
		// the outline miter plus 15. It is 50 tall.
		rectLeft = -radius - ringPaint.getStrokeWidth() * 0.5f;
		rectTop = radius + ringPaint.getStrokeWidth() * 0.5f + outlinePaint.getStrokeMiter() * 0.5f + 15;
		rectRight = radius + ringPaint.getStrokeWidth() * 0.5f;
		rectBottom = rectTop + 50;
	}

	@Override
	protected int computeColor(int colors[], float xf, float yf) {
		int initcolor;
		int fillColor;
		float fraction;

		// rectLeft equals -rectRight, so rectRight is the half-width. The left half blends black
		// to the middle color and the right half blends the middle color to white. For example xf
		// = rectRight/2 gives fraction 0.5, halfway to white.
		if (xf < 0) {
			initcolor = colors[0];
			fillColor = colors[1];
			fraction = (rectRight + xf) / rectRight;
		} else {
			initcolor = colors[1];
			fillColor = colors[2];
			fraction = xf / rectRight;
		}

		return Color.argb(lerpInt(Color.alpha(initcolor), Color.alpha(fillColor), fraction),
				lerpInt(Color.red(initcolor), Color.red(fillColor), fraction),
				lerpInt(Color.green(initcolor), Color.green(fillColor), fraction),
				lerpInt(Color.blue(initcolor), Color.blue(fillColor), fraction));
	}

	@Override
	@SuppressLint("DrawAllocation")
	protected void onDraw(Canvas canvas) {
		// The origin is moved 50 above the view's center; onTouchEvent adds 50 to y to stay in
		// step.
		canvas.translate(viewWidth / 2, (viewHeight / 2) - 50);

		// Draw center fill
		canvas.drawCircle(0, 0, centerRadius, centerPaint);

		// The preview outline uses the same save, set alpha and restore sequence as the landscape
		// view, so the previewed color is unchanged.
		if (ringHighlighted || ringHovered) {
			int color = centerPaint.getColor();

			centerPaint.setStyle(Paint.Style.STROKE);

			if (ringHighlighted) {
				centerPaint.setAlpha(0xFF);
			} else if (ringHovered) {
				centerPaint.setAlpha(0x90);
			}

			canvas.drawCircle(0, 0, centerRadius + centerPaint.getStrokeWidth(), centerPaint);
			centerPaint.setStyle(Paint.Style.FILL);
			centerPaint.setColor(color);
		}

		canvas.drawOval(new RectF(-radius, -radius, radius, radius), ringPaint);

		if (ringActive) {
			// update gradient active color
			gradientColors[1] = centerPaint.getColor();
		}

		// Horizontal shader across the bar, rebuilt each draw so it picks up any new middle stop.
		gradientShader = new LinearGradient(rectLeft, 0, rectRight, 0, gradientColors, null, Shader.TileMode.MIRROR);
		gradientPaint.setShader(gradientShader);
		canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, gradientPaint);

		float offset = outlinePaint.getStrokeWidth() / 2;

		// left
		canvas.drawLine(rectLeft - offset, rectTop - offset * 2, rectLeft - offset, rectBottom + offset * 2,
				outlinePaint);
		// top
		canvas.drawLine(rectLeft - offset * 2, rectTop - offset, rectRight + offset * 2, rectTop - offset, outlinePaint);
		// right
		canvas.drawLine(rectRight + offset, rectTop - offset * 2, rectRight + offset, rectBottom + offset * 2,
				outlinePaint);
		// bottom
		canvas.drawLine(rectLeft - offset * 2, rectBottom + offset, rectRight + offset * 2, rectBottom + offset,
				outlinePaint);

		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = (event.getX() - (viewWidth / 2));
		// This undoes the canvas translation: a touch at viewHeight/2 - 50 maps to y = 0.
		float y = (50 + (event.getY() - (viewHeight / 2)));

		boolean inRing = isInsideRing(x, y, radius + ringPaint.getStrokeWidth() / 2, radius - ringPaint.getStrokeWidth()
				/ 2);
		boolean inCenter = isInsideCircle(x, y, centerRadius);
		boolean inRectange = isInsideRect(x, y);

		System.out.println(x + "..." + y);

		System.out.println(rectLeft + "..." + rectRight + "..." + rectTop + "..." + rectBottom);

		// As in the landscape view, DOWN records the starting area and falls through to MOVE, and
		// UP decides the selection.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			setState(inRing, inCenter, inRectange);
		case MotionEvent.ACTION_MOVE:
			updateTouch(x, y, inRing, inCenter, inRectange);
			break;
		case MotionEvent.ACTION_UP:
			onRelease(inCenter);
			break;
		}
		return true;
	}
};
