/*
 * Landscape layout of the color picker, with the hue ring left of the view's center and a vertical
 * gradient bar to its right. The constructor sizes the view from the display and derives the ring
 * radius, the center radius and the bar rectangle from that size. All of these use coordinates
 * whose origin is the ring center. onDraw shifts the canvas to that origin and onTouchEvent shifts
 * touch points by the same amount, while the base class handles touch state and selection.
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

class LandscapeColorView extends ColorPickerDialog.ColorPickerView {

    final ColorPickerDialog ownerDialog;

    public LandscapeColorView(ColorPickerDialog ownerDialog, Context context, ColorListener colorListener) {
        super(ownerDialog, context, colorListener);

        this.ownerDialog = ownerDialog;
        Display display = ownerDialog.getWindow().getWindowManager().getDefaultDisplay();
        // Example: a 1920×1080 display gives viewHeight 864 - 36 = 828 and viewWidth 960.
        viewHeight = (int)(display.getHeight() * 0.8f) - 36;
        viewWidth = (int)(display.getWidth() * 0.5f);

        setMinimumHeight(viewHeight);
        setMinimumWidth(viewWidth);

        Shader colorsShader = new SweepGradient(0, 0, ringColors, null);

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setShader(colorsShader);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(50);

        // Integer division happens first: 828 / 2 = 414, times 0.7 is 289.8, minus half the
        // 50-wide stroke gives 264.8. The stroke is centered on this radius, so the ring's outer
        // edge is at 289.8.
        radius = (viewHeight / 2) * 0.7f - ringPaint.getStrokeWidth() * 0.5f;

        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setColor(ownerDialog.initialColor);
        centerPaint.setStrokeWidth(5);
        // Continuing the example: (264.8 - 25) × 0.7 ≈ 167.9, which leaves a gap inside the ring's
        // inner edge.
        centerRadius = (radius - ringPaint.getStrokeWidth() / 2) * 0.7f;

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setColor(Color.parseColor("#72A1D1"));
        outlinePaint.setStrokeWidth(4);

        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint.setStrokeWidth(5);

        // The bar starts just right of the ring's outer edge, after half the outline miter plus
        // 15. It is 50 wide and spans the ring's full vertical extent, from -289.8 to 289.8 in the
        // example.
        rectLeft = radius + ringPaint.getStrokeWidth() * 0.5f + outlinePaint.getStrokeMiter() * 0.5f + 15;
        rectTop = -radius - ringPaint.getStrokeWidth() * 0.5f;
        rectRight = rectLeft + 50;
        rectBottom = radius + ringPaint.getStrokeWidth() * 0.5f;
    }

    @Override
    protected int computeColor(int colors[], float xf, float yf) {
        int initcolor;
        int fillColor;
        float fraction;
        // The bar runs symmetrically from -p to p, so p is its half-height.
        float p = rectBottom;

        // The upper half blends black to the middle color and the lower half blends the middle
        // color to white. For example yf = -p/2 gives fraction 0.5, halfway from black, and yf = 0
        // takes the else branch with fraction 0, which is exactly the middle color.
        if (yf < 0) {
            initcolor = colors[0];
            fillColor = colors[1];
            fraction = (p + yf) / p;
        } else {
            initcolor = colors[1];
            fillColor = colors[2];
            fraction = yf / p;
        }

        return Color.argb(lerpInt(Color.alpha(initcolor), Color.alpha(fillColor), fraction),
                lerpInt(Color.red(initcolor), Color.red(fillColor), fraction),
                lerpInt(Color.green(initcolor), Color.green(fillColor), fraction),
                lerpInt(Color.blue(initcolor), Color.blue(fillColor), fraction));
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        // The origin is moved 50 left of the view's center; onTouchEvent adds 50 back to stay in
        // step.
        canvas.translate((viewWidth / 2) - 50, viewHeight / 2);

        // Draw center fill
        canvas.drawCircle(0, 0, centerRadius, centerPaint);

        // Draws an outline around the preview that is opaque when highlighted and translucent when
        // hovered. setAlpha changes centerPaint's color, so the color is saved first and restored
        // afterwards, along with the FILL style.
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

        // While the ring is driving the color, the bar's middle stop follows the preview, so the
        // bar shows darker and lighter shades of the chosen hue.
        if (ringActive) {
            // update gradient active color
            gradientColors[1] = centerPaint.getColor();
        }

        // The shader is rebuilt on every draw because gradientColors may have changed; it runs
        // vertically from rectTop to rectBottom.
        gradientShader = new LinearGradient(0, rectTop, 0, rectBottom, gradientColors, null, Shader.TileMode.MIRROR);
        gradientPaint.setShader(gradientShader);
        canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, gradientPaint);

        // The outline lines sit half a stroke outside the bar so they don't cover it, and their
        // ends reach one stroke further out so the corners close.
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
        // This undoes the canvas translation. A touch at viewWidth/2 - 50 maps to x = 0, the ring
        // center.
        float x = (50 + (event.getX() - (viewWidth / 2)));
        float y = (event.getY() - (viewHeight / 2));

        boolean inRing = isInsideRing(x, y, radius + ringPaint.getStrokeWidth() / 2, radius - ringPaint.getStrokeWidth() / 2);
        boolean inCenter = isInsideCircle(x, y, centerRadius);
        boolean inRectange = isInsideRect(x, y);

        System.out.println(x + "..." + y);

        System.out.println(rectLeft + "..." + rectRight + "..." + rectTop + "..." + rectBottom);

        // ACTION_DOWN falls through to ACTION_MOVE so the first touch also updates the color.
        // Returning true keeps the rest of the gesture coming to this view.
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
