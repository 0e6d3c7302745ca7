/*
 * Click handler that finishes the activity held as the helper's context, closing that screen on
 * tap.
 */
package com.jaltanex.qd.widget;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener{
		final CustomActionBarHelper actionBarHelper;
		FinishActivityClickListener(CustomActionBarHelper actionBarHelper){
			this.actionBarHelper=actionBarHelper;
		}
		@Override
		public void onClick(View v) {
			actionBarHelper.mContext.finish();
		}
	}
