/*
 * Draws from attributes read once in the constructor and from the position its ViewFlow pushes.
 * Unlike the library's indicator, it has no fade-out and no colour setters after construction.
 */
package org.taptwo.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.jaltanex.resources.Styleable;

/**
 * Stand-in for ViewFlow's circle indicator (org.taptwo.android.widget.CircleFlowIndicator): one
 * circle per page of its ViewFlow and a second circle over the current page, which slides with
 * the scrolling (or jumps on page change with "snap"). Reads Styleable.CircleFlowIndicator:
 * activeColor, inactiveColor, radius, spacing, centered, activeType / inactiveType (0 stroke,
 * 1 fill) and snap.
 */
public class CircleFlowIndicator extends View implements FlowIndicator {
	private static final int STYLE_STROKE = 0;
	private static final int STYLE_FILL = 1;

	private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float radius;
	private float spacing;
	private boolean centered;
	private boolean snap;
	private ViewFlow viewFlow;
	private int currentPosition;
	private float scrolledPosition;

	public CircleFlowIndicator(Context context) {
		this(context, null);
	}

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, Styleable.CircleFlowIndicator);
		activePaint.setColor(a.getColor(Styleable.CircleFlowIndicator_activeColor, 0xFFFFFFFF));
		inactivePaint.setColor(a.getColor(Styleable.CircleFlowIndicator_inactiveColor, 0x44FFFFFF));
		activePaint.setStyle(a.getInt(Styleable.CircleFlowIndicator_activeType, STYLE_FILL) == STYLE_STROKE
				? Paint.Style.STROKE : Paint.Style.FILL);
		inactivePaint.setStyle(a.getInt(Styleable.CircleFlowIndicator_inactiveType, STYLE_STROKE) == STYLE_FILL
				? Paint.Style.FILL : Paint.Style.STROKE);
		radius = a.getDimension(Styleable.CircleFlowIndicator_radius, 4 * density);
		spacing = a.getDimension(Styleable.CircleFlowIndicator_spacing, radius);
		centered = a.getBoolean(Styleable.CircleFlowIndicator_centered, false);
		snap = a.getBoolean(Styleable.CircleFlowIndicator_snap, false);
		a.recycle();
	}

	@Override
	public void setViewFlow(ViewFlow view) {
		viewFlow = view;
		requestLayout();
		invalidate();
	}

	@Override
	public void onScrolled(int h, int v, int oldh, int oldv) {
		if (viewFlow != null && viewFlow.getWidth() > 0) {
			scrolledPosition = (float) h / viewFlow.getWidth();
			invalidate();
		}
	}

	@Override
	public void onSwitched(View view, int position) {
		currentPosition = position;
		if (viewFlow == null || viewFlow.getWidth() == 0) {
			scrolledPosition = position;
		}
		invalidate();
	}

	private int count() {
		return viewFlow == null ? 0 : viewFlow.getViewsCount();
	}

	private float contentWidth() {
		int count = count();
		return count == 0 ? 0 : count * 2 * radius + (count - 1) * spacing;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = count();
		if (count == 0) {
			return;
		}
		float left = getPaddingLeft();
		if (centered) {
			left += (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth()) / 2;
		}
		float step = 2 * radius + spacing;
		float cy = getPaddingTop() + radius;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + radius + i * step, cy, radius, inactivePaint);
		}
		float position = snap ? currentPosition : scrolledPosition;
		canvas.drawCircle(left + radius + position * step, cy, radius, activePaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + contentWidth()) + 1;
		int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * radius) + 1;
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}
}
