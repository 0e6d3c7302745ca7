/*
 * Click listener bound to an image zoom dialog; its onClick body is empty, so a click has no
 * effect.
 */
package com.jaltanex.qd.widget;

import android.annotation.SuppressLint;
import android.view.View;

class ZoomDialogClickListener implements View.OnClickListener{
		final ImageZoomDialog dialog;
		ZoomDialogClickListener(ImageZoomDialog dialog){
			this.dialog=dialog;
		}
		@SuppressLint("NewApi")
		@Override
		public void onClick(View v) {
		}
		
	}
