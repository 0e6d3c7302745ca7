/*
 * A dialog that picks a color from a hue ring and a black-to-color-to-white gradient bar. onCreate
 * checks the current orientation and chooses a portrait or a landscape subclass of the nested
 * ColorPickerView. That view keeps the previewed color in centerPaint and shares touch-state flags
 * with its subclasses. When a press that began in the center circle is released there, it passes
 * the color to the listener and dismisses this dialog. Each subclass supplies its own geometry,
 * drawing, touch mapping and bar color (computeColor).
 */
package com.mirezo.graphics;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;

import com.mirezo.capture.orientation.OrientationUtils;

public class ColorPickerDialog extends Dialog {
	
	/**
	 * Read once when a view is built: it sets both the middle gradient stop and the first preview
	 * color.
	 */
	int initialColor; // current color

	private Context context;

	private String title;

	private ColorListener colorListener;
	
	protected ColorPickerDialog() {
		super(null);
	}

	public ColorPickerDialog(Context context, ColorListener colorListener, int initialColor, String title) {
		super(context);
		this.context = context;
		this.colorListener = colorListener;
		this.initialColor = initialColor;
		this.title = title;
	}

	
	// Custom View
	public abstract static class ColorPickerView extends View {

		protected Paint ringPaint, centerPaint, outlinePaint, gradientPaint;
		protected Shader gradientShader;
		protected float rectLeft, rectTop, rectRight, rectBottom;
		protected int viewHeight, viewWidth;
		protected float radius, centerRadius;
		/**
		 * centerActive means the gesture began in the bar. ringHighlighted means the press began
		 * in the center circle and the finger is still there. ringHovered means the finger left
		 * the center after it was highlighted.
		 */
		protected boolean centerActive, ringHighlighted, ringHovered;
		/**
		 * Starts true, so onDraw copies the preview color into the bar before any touch; each
		 * ACTION_DOWN then sets it again through setState.
		 */
		protected boolean ringActive = true;
		protected ColorListener listener;

		/**
		 * Hue stops for the ring; red appears at both ends, so the color at angle zero meets the
		 * color after a full turn.
		 */
		protected final int[] ringColors = new int[] { Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN,
				Color.YELLOW, Color.RED };
		protected final int[] gradientColors;
		
		final ColorPickerDialog owner;
		
		public ColorPickerView(ColorPickerDialog owner, Context context, ColorListener colorListener) {
			super(context);
			this.owner = owner;
			this.listener = colorListener;
			// The middle stop starts at the initial color and is rewritten by the subclasses'
			// onDraw while the ring is active.
			gradientColors = new int[] { Color.BLACK, owner.initialColor, Color.WHITE };
		}

		// Utility functions
		protected int lerpInt(int a, int b, float w) {
			// Rounded linear blend, for example a=0, b=255, w=0.5 gives 0 + round(127.5) = 128.
			return a + Math.round(w * (b - a));
		}

		/**
		 * The fraction is clamped at both ends so that c + 1 stays inside the array. Example with
		 * the 7 ring colors (6 segments): 0.25 gives full 1.5, c 1, w 0.5, a halfway blend of
		 * MAGENTA and BLUE, channel by channel.
		 */
		protected int interpolateColor(int[] colors, float fractCount) {
			if (fractCount <= 0) {
				return colors[0];
			}
			if (fractCount >= 1) {
				return colors[colors.length - 1];
			}
			float full = fractCount * (colors.length - 1);
			int c = (int) full;
			float w = full - c;
			int c0 = colors[c];
			int c1 = colors[c + 1];
			return Color.argb(lerpInt(Color.alpha(c0), Color.alpha(c1), w), lerpInt(Color.red(c0), Color.red(c1), w),
					lerpInt(Color.green(c0), Color.green(c1), w), lerpInt(Color.blue(c0), Color.blue(c1), w));
		}

		/**
		 * Subclasses map a point inside the bar, in coordinates centered on the ring, to a color
		 * along gradientColors.
		 */
		abstract int computeColor(int[] gradientColors, float x, float y);

		// Touch functions
		protected void updateTouch(float x, float y, boolean inRing, boolean inCenter, boolean inRectange) {
			if (ringActive && (inRing)) {
				// atan2 returns -π..π, and dividing by 2π gives -0.5..0.5; negative values get 1
				// added so the fraction lies in 0..1. For example x=0, y=-1 gives -0.25, which
				// becomes 0.75.
				float fraction = (float) ((float) Math.atan2(y, x) / (2 * Math.PI));
				if (fraction < 0) {
					fraction += 1;
				}
				centerPaint.setColor(interpolateColor(ringColors, fraction));
			} else if (centerActive && (inRectange)) {
				centerPaint.setColor(computeColor(gradientColors, x, y));
			}
			// Entering the center after a press that began there restores the highlight. Leaving
			// it switches the highlight to hover. If neither flag was set, both stay cleared.
			if ((ringHighlighted && inCenter) || (ringHovered && inCenter)) {
				ringHighlighted = true;
				ringHovered = false;
			} else {
				if (ringHighlighted || ringHovered) {
					ringHighlighted = false;
					ringHovered = true;
				} else {
					ringHighlighted = false;
					ringHovered = false;
				}
			}
			invalidate();
		}

		/**
		 * A color is delivered only if the press began in the center and is released inside it;
		 * with no listener the dialog is not dismissed either. All flags are then cleared for the
		 * next gesture.
		 */
		protected void onRelease(boolean inCenter) {
			if (ringHighlighted && inCenter) {
				if (listener != null) {
					listener.onColorSelected(centerPaint.getColor());
					owner.dismiss();
				}
			}
			if (ringActive)
				ringActive = false;
			if (centerActive)
				centerActive = false;
			if (ringHighlighted)
				ringHighlighted = false;
			if (ringHovered)
				ringHovered = false;
			invalidate();
		}

		/**
		 * Called on ACTION_DOWN to record which area the gesture started in; later moves act only
		 * on that area.
		 */
		protected void setState(boolean inRing, boolean inCenter, boolean inRectange) {
			ringActive = inRing;
			centerActive = inRectange;
			ringHighlighted = inCenter;
		}
		
		// mouse area detection
		protected boolean isInsideRect(float x, float y) {
			// All four edges count as inside.
			return x <= rectRight && x >= rectLeft && y <= rectBottom && y >= rectTop;
		}

		/**
		 * Coordinates are relative to the ring center, and squared distances are compared so no
		 * square root is needed.
		 */
		protected boolean isInsideCircle(float x, float y, float radius) {
			return x * x + y * y < radius * radius;
		}

		protected boolean isInsideRing(float x, float y, float outerRadius, float innerRadius) {
			// True only strictly between the inner and outer radius, so both boundaries fall
			// outside.
			return (x * x + y * y < outerRadius * outerRadius) && (x * x + y * y > innerRadius * innerRadius);
		}

		
		/** Dimension Control **/
		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// The parent's measure specs are dropped, and the size computed by the subclass
			// constructor is passed in their place.
			super.onMeasure(viewWidth, viewHeight);
		}
	}
	
	// Lifecycle Functions
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout is chosen once, when the dialog is created.
		if (OrientationUtils.isPortrait(context)) {
			setContentView(new PortraitColorView(this, context, colorListener));
		} else {
			setContentView(new LandscapeColorView(this, context, colorListener));
		}
		
		setTitle(title);
	}
}
