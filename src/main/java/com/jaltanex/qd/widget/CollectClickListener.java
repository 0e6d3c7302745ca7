/*
 * Wraps a caller's click listener: runs it first, then switches the helper's right button
 * background to the collected drawable.
 */
package com.jaltanex.qd.widget;

import android.view.View;

import com.jaltanex.resources.R;

class CollectClickListener implements View.OnClickListener{
		final CustomActionBarHelper actionBarHelper;
		final View.OnClickListener listener;
		CollectClickListener(CustomActionBarHelper actionBarHelper,View.OnClickListener listener){
			this.actionBarHelper=actionBarHelper;
			this.listener=listener;
		}
		@Override
		public void onClick(View v) {
			listener.onClick(v);
			// If the wrapped listener throws, this line is skipped and the background stays as it
			// was.
			actionBarHelper.right_button.setBackgroundResource(R.drawable.bt_collected);
		}
	}
