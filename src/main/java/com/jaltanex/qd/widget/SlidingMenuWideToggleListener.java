/*
 * Click handler that toggles the activity's sliding menu: if the behind view is showing it returns
 * to the content, otherwise it opens it via showBehind(4096).
 */
package com.jaltanex.qd.widget;

import android.view.View;

import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingActivity;

class SlidingMenuWideToggleListener implements View.OnClickListener{
		final CustomActionBarHelper actionBarHelper;
		SlidingMenuWideToggleListener(CustomActionBarHelper actionBarHelper){
			this.actionBarHelper=actionBarHelper;
		}
		@Override
		public void onClick(View v) {
			
			// Needs the helper's context to be a SlidingActivity; any other type makes the cast
			// throw.
			SlidingMenu sm=((SlidingActivity) actionBarHelper.mContext).getSlidingMenu();
			if (sm.isBehindShowing())
				sm.showAbove();
			else
				sm.showBehind(4096);
		}
	}
