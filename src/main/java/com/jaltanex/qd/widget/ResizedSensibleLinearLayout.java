/*
 * LinearLayout that logs its new and old height at error level on every size change. It stores an
 * OnHeightChanged listener given through setOnShortenHeightListner. Its layout pass is the
 * superclass one, unchanged.
 */
package com.jaltanex.qd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import com.jaltanex.qd.ui.PublishInfoStreamActivity;

public class ResizedSensibleLinearLayout extends LinearLayout {

	OnHeightChanged mOnShortenHeight = null;
	public interface OnHeightChanged{
		public void onShortened();

		public void onLongened();
	}
	public ResizedSensibleLinearLayout(Context context,
			AttributeSet attrs) {
		super(context, attrs);	
	}
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Log.e("listview height", "new height:" + h + "     old height:"+ oldh);
		if(this.getContext() instanceof PublishInfoStreamActivity){
		}
	}


	public void setOnShortenHeightListner(OnHeightChanged l) {
		this.mOnShortenHeight = l;
	}

}
