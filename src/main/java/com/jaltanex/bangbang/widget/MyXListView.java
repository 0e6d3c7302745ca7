/*
 * XListView that stops an enclosing scrolling parent from taking over its touch gestures, so the
 * list can scroll inside a ScrollView.
 */
package com.jaltanex.bangbang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.jaltanex.qd.widget.xlistview.XListView;

public class MyXListView extends XListView {
	
	public MyXListView(Context context) {
		super(context);
	}

	public MyXListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyXListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The parent must be a ViewGroup; the request is repeated on each event of a gesture, not
		// only on the first one.
		switch(ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_SCROLL:
		case MotionEvent.ACTION_MASK:
			 // Disallow ScrollView to intercept touch events.
            ((ViewGroup)getParent()).requestDisallowInterceptTouchEvent(true);
            break;
		}
		// Still returns XListView's own decision, so its pull handling keeps working.
		return super.onInterceptTouchEvent(ev);
	} 
}
