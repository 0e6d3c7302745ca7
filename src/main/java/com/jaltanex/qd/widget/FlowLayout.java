/*
 * Lays out the visible children in rows using two passes that must agree. onMeasure walks the
 * children and adds up row widths and heights to get the size it reports. onLayout repeats the
 * same wrapping walk against the final width to place each child. Row breaks, per-child spacing
 * overrides and the gap after a row follow the same rules in both passes, so a change to one loop
 * must be made in the other too. GONE children are skipped by both passes and take no spacing.
 */
package com.jaltanex.qd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.jaltanex.resources.Styleable;

/**
 * 流式布局：子 View 从左到右排列，一行放不下就换到下一行。
 * 行内间距 horizontalSpacing、行间距 verticalSpacing，子 View 的 LayoutParams 可单独设置间距或强制换行
 */
public class FlowLayout extends ViewGroup {
	/**
	 * Default gaps between neighbours in a row and between rows, in pixels; each is 0 when its
	 * attribute is absent.
	 */
	private int horizontalSpacing;
	private int verticalSpacing;

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, Styleable.FlowLayout);
		horizontalSpacing = a.getDimensionPixelSize(Styleable.FlowLayout_horizontalSpacing, 0);
		verticalSpacing = a.getDimensionPixelSize(Styleable.FlowLayout_verticalSpacing, 0);
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// Room left for children after padding; it only matters when the width mode is AT_MOST or
		// EXACTLY.
		int maxLineWidth = widthSize - getPaddingLeft() - getPaddingRight();
		boolean limited = widthMode != MeasureSpec.UNSPECIFIED;

		int lineWidth = 0;
		int lineHeight = 0;
		// Gap to add below the current row. It is overwritten for each child, so it ends up as the
		// vertical spacing of the row's last child.
		int lineSpacing = 0;
		int totalHeight = 0;
		int maxWidth = 0;
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			// Children are measured against the parent's own specs, so a wrap_content child can be
			// as wide as the whole spec.
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			// The cast holds because checkLayoutParams rejects other types, and the generate
			// methods convert those types first.
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			// A row's first child gets no leading gap. Each later child uses its own horizontal
			// spacing, so the gap before a child comes from that child.
			int spacing = lineWidth == 0 ? 0 : horizontalSpacingOf(lp);
			// A break happens only when the row already holds something, so an over-wide child
			// still sits alone on its row. Example: maxLineWidth 300, and the row holds 100 and
			// 120 with spacing 10 (width 230). The next child of 80 needs 230+10+80=320 > 300, so
			// it starts a new row.
			if (lineWidth > 0 && (lp.newLine || (limited && lineWidth + spacing + childWidth > maxLineWidth))) {
				// 换行
				totalHeight += lineHeight + lineSpacing;
				lineWidth = 0;
				lineHeight = 0;
				spacing = 0;
			}
			lineWidth += spacing + childWidth;
			lineHeight = Math.max(lineHeight, childHeight);
			lineSpacing = verticalSpacingOf(lp);
			maxWidth = Math.max(maxWidth, lineWidth);
		}
		// The last row adds its height but no trailing row gap.
		totalHeight += lineHeight;

		// resolveSize clamps the content size to an AT_MOST limit or replaces it with an EXACTLY
		// size.
		int width = resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
		int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Wraps against the width actually assigned here, not against the measure spec.
		int maxLineWidth = r - l - getPaddingLeft() - getPaddingRight();
		int x = 0;
		int y = getPaddingTop();
		int lineHeight = 0;
		int lineSpacing = 0;
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			int spacing = x == 0 ? 0 : horizontalSpacingOf(lp);
			// Same break rule as in onMeasure. x holds the row's used width, not counting left
			// padding.
			if (x > 0 && (lp.newLine || x + spacing + childWidth > maxLineWidth)) {
				y += lineHeight + lineSpacing;
				x = 0;
				lineHeight = 0;
				spacing = 0;
			}
			x += spacing;
			int left = getPaddingLeft() + x;
			// Children are aligned to the top of their row; shorter ones are not centred within
			// lineHeight.
			child.layout(left, y, left + childWidth, y + childHeight);
			x += childWidth;
			lineHeight = Math.max(lineHeight, childHeight);
			lineSpacing = verticalSpacingOf(lp);
		}
	}

	private int horizontalSpacingOf(LayoutParams lp) {
		// A negative per-child value, such as the LayoutParams default of -1, falls back to the
		// layout-wide spacing.
		return lp.horizontalSpacing >= 0 ? lp.horizontalSpacing : horizontalSpacing;
	}

	private int verticalSpacingOf(LayoutParams lp) {
		return lp.verticalSpacing >= 0 ? lp.verticalSpacing : verticalSpacing;
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	@Override
	protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		// Keeps only the width and height of the given params; newLine and the spacings get their
		// defaults.
		return new LayoutParams(p.width, p.height);
	}

	/**
	 * 子 View 的布局参数：newLine 强制从新行开始；间距为负表示沿用 FlowLayout 的设置
	 */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		boolean newLine = false;
		int horizontalSpacing = -1;
		int verticalSpacing = -1;

		public LayoutParams(int width, int height) {
			super(width, height);
		}

		LayoutParams(Context context, AttributeSet attrs) {
			super(context, attrs);
			TypedArray a = context.obtainStyledAttributes(attrs, Styleable.FlowLayout_LayoutParams);
			newLine = a.getBoolean(Styleable.FlowLayout_LayoutParams_layout_newLine, false);
			horizontalSpacing = a.getDimensionPixelSize(Styleable.FlowLayout_LayoutParams_layout_horizontalSpacing, -1);
			verticalSpacing = a.getDimensionPixelSize(Styleable.FlowLayout_LayoutParams_layout_verticalSpacing, -1);
			a.recycle();
		}
	}
}
