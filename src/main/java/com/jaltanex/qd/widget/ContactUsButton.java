/*
 * A TextView that attaches its own ContactUsClickListener in every constructor, logs its draw,
 * measure and layout passes, and resets its text on every layout.
 */
package com.jaltanex.qd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jaltanex.qd.util.Logger;

public class ContactUsButton extends TextView {
	
	/**
	 * Field initializers run after the super constructor returns but before each constructor body,
	 * so the listener already exists when setOnClickListener is called.
	 */
	View.OnClickListener clickListener = new ContactUsClickListener(this);

	public ContactUsButton(Context context) {
		super(context);
		this.setOnClickListener(clickListener);
	}


	public ContactUsButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOnClickListener(clickListener);
	}

	public ContactUsButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setOnClickListener(clickListener);
		
	}
	
	

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Logger.debug("ContactusButton", "onDraw");
	}

	protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
	}

	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		Logger.debug("ContactusButton", "onLayout: left：" + left + "  -- top：" + top + "  --  right：" + right + "  --  bottom:" + bottom);
		// This replaces any text set in XML or code on every layout pass, so callers cannot keep a
		// different label; invalidate then asks for a redraw with the new text.
		this.setText("联系我们");
		this.invalidate();
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		Logger.debug("ContactusButton", "onMeasure:" + widthMeasureSpec + "  -- " + heightMeasureSpec);
	}

	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
	}

	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
	}

}
